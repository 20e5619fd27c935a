/*
 * Hosts a native game on Cocos2dxActivity and answers requests that the native side sends through
 * AndroidNDKHelper, mainly to SampleSelector, which branches on the "to_be_called" value. The
 * player name is read from SharedPreferences in onCreate, and it is written back in onDestroy and
 * after each leaderboard fetch. The leaderboard path goes from showNameDialog (when no name is
 * stored) through ButtonListener's checks to showScores. showScores opens the dialog, binds
 * Adapter to the shared list field and starts GetUserData on a worker thread. That thread posts
 * results or error codes to the han Handler, which updates the views on the main thread. An ad
 * banner is attached hidden at startup, and type "4" requests toggle it.
 */
package com.cysarix.hua.xing;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.priroren.android.sdk.AdManager;
import com.priroren.android.sdk.AdView;
import com.priroren.android.sdk.applistActivity;
import com.easyndk.classes.AndroidNDKHelper;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.json.JSONObject;

public class FistXing extends Cocos2dxActivity {
	/**
	 * Created in a field initializer with no Looper argument, so it is bound to the thread that
	 * builds the activity, the main thread. Code 1 expects obj to hold a List<User> and replaces
	 * the contents of list with it. Codes 2, 4, 5 and 10 each show one toast.
	 */
	private Handler han = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
				list.clear();
				list.addAll((List<User>) msg.obj);
				// The name and listview fields are assigned only by showScores, so code 1 must not
				// arrive before showScores has run at least once.
				name.setText(getString(R.string.name) + username);
				((Adapter) listview.getAdapter()).notifyDataSetChanged();
				break;
			case 2:
				Toast.makeText(getApplicationContext(), getString(R.string.toast), Toast.LENGTH_LONG).show();
				break;
			case 4:
				Toast.makeText(getApplicationContext(), getString(R.string.toast_len), Toast.LENGTH_LONG).show();
				break;
			case 5:
				Toast.makeText(getApplicationContext(), getString(R.string.name_have), Toast.LENGTH_LONG).show();
				break;
			case 10:
				Toast.makeText(getApplicationContext(), getString(R.string.error), Toast.LENGTH_LONG).show();
				break;

			}
		}
	};
	/**
	 * onCreate replaces this value with the stored one, which defaults to "" when nothing was
	 * saved, so an empty name means none has been chosen yet.
	 */
	private String username = "892";
	private ListView listview;
	private TextView name;
	private ArrayList<User> list = new ArrayList<User>();
	private AdView adView;

	static {
		// Runs once when the class is initialised, before any instance's onCreate, so the native
		// game code is loaded before the Cocos2dx setup uses it.
		System.loadLibrary("game");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Registers this activity as the receiver of messages from the native side, so requests
		// can reach public methods such as SampleSelector and gethelp, which take a JSONObject.
		AndroidNDKHelper.SetNDKReciever(this);

		 AdManager.init(this, "YOUR_APP_ID", 1, false);
		
		// This must run before the first "1" request, because the loaded name decides between the
		// name prompt and the leaderboard.
		getdata();

		// The banner is created and attached during startup, so later type "4" and default
		// requests can toggle it without null checks.
		adView = new AdView(this, "3");
		addAd();
	}

	/**
	 * Lays the banner over the game content at full width, pinned to the top, and hides it until
	 * the native side asks for it. Call it only once, because adding a view that already has a
	 * parent throws IllegalStateException.
	 */
	public void addAd() {

		FrameLayout.LayoutParams bl = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		bl.bottomMargin = 0;
		bl.gravity = Gravity.TOP;
		addContentView(adView, bl);
		adView.setVisibility(View.GONE);

	}

	/**
	 * The name-entry dialog. ButtonListener dismisses it on ok and on cancel, so showNameDialog
	 * must assign it before those buttons can be clicked.
	 */
	AlertDialog dialog;

	/**
	 * Stores the edit box in user_text and a fresh ButtonListener in listener, and the ok branch
	 * reads both. Validation happens only after ok is pressed.
	 */
	public void showNameDialog() {
		LinearLayout layout = (LinearLayout) LayoutInflater.from(this).inflate(
				R.layout.user, null);
		Button oks = layout.findViewById(R.id.ok);
		Button cancel = layout.findViewById(R.id.cancel);
		user_text = layout.findViewById(R.id.user_editText);
		listener = new ButtonListener();
		oks.setOnClickListener(listener);
		cancel.setOnClickListener(listener);
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(getString(R.string.set_username)).setView(layout);
		dialog = builder.create();
		dialog.show();
	}

	/**
	 * Clearing list first keeps the previous rows from showing while the fetch runs. The listview
	 * and name fields are pointed at this new dialog, so han updates whichever dialog was opened
	 * last. The worker thread starts only after the adapter is bound.
	 */
	public void showScores() {
		list.clear();
		LinearLayout layout = (LinearLayout) LayoutInflater.from(this).inflate(
				R.layout.score, null);
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setView(layout);
		final Dialog dialog = builder.create();
		dialog.show();
		listview = layout.findViewById(R.id.listView1);
		listview.setAdapter(new Adapter(FistXing.this));
		name = layout.findViewById(R.id.name);
		ImageButton button = layout
				.findViewById(R.id.imageButton1);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		new Thread(new GetUserData()).start();
	}

	/**
	 * Opens a dialog holding a JavaScript-enabled WebView on the remote page, with a button that
	 * only closes the dialog.
	 */
	public void showMore() {
		LinearLayout layout = (LinearLayout) LayoutInflater.from(this).inflate(
				R.layout.more, null);
		WebView web = layout.findViewById(R.id.webview);
		web.getSettings().setJavaScriptEnabled(true);
		web.loadUrl("http://game-server.example/more/more.php");
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setView(layout);
		final Dialog dialog = builder.create();
		dialog.show();
		Button button = layout.findViewById(R.id.button1);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
	}

	/**
	 * "1" shows the name prompt or the leaderboard, "3" opens applistActivity with extra adid "5",
	 * "4" toggles the banner by "value", "5" and "6" are ignored, and "7" opens the web dialog.
	 * Any other type hides the banner and logs an analytics event. An exception, such as a missing
	 * key, is printed and the rest of the request is skipped.
	 */
	public void SampleSelector(JSONObject prms) {
		Log.e("zhonghua", "SampleSelector:" + prms.toString());
		try {
			String type = prms.getString("to_be_called");
			if (type.equals("1")) {
				// A null or empty name leads to the prompt first. The prompt's ok branch then
				// continues to showScores once the name passes its checks.
				if (username == null || username.equals("")
						|| username.length() < 1) {
					showNameDialog();
				} else {
					showScores();
				}
			} else if (type.equals("3")) {
				Intent i = new Intent();
				 i.putExtra("adid", "5");
				i.setClass(this, applistActivity.class);
				startActivity(i);
			} else if (type.equals("4")) {
				// "-1" and "-2" show the banner, "1" hides it, and any other value leaves it
				// unchanged.
				String vt = prms.getString("value");
				if (vt.equals("-1")) {
					Log.e("ls", "visible");
					adView.setVisibility(View.VISIBLE);// 显示广告
				} else if (vt.equals("1")) {
					Log.e("ls", "gone");

					adView.setVisibility(View.GONE);
				} else if (vt.equals("-2")) {
					Log.e("ls", "gone");
					adView.setVisibility(View.VISIBLE);
				}

			} else if (type.equals("5")) {
				// 不做处理
			} else if (type.equals("6")) {
				// 不做处理
			} else if (type.equals("7")) {
				showWebDialog();
			}

			else {
				adView.setVisibility(View.GONE);
				// Sends the request's "value" under the "level_1" event. If "value" is missing,
				// the banner has already been hidden when getString throws.
				MobclickAgent.onEvent(FistXing.this, "level_1", prms.getString("value"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void gethelp(JSONObject prms) {
		Log.e("zhonghua", "gethelp");
	}

	private AlertDialog webDialog;

	/**
	 * Kept in the webDialog field so that ButtonListener can dismiss it. button2 only closes the
	 * dialog, while button1 notifies the native side and ends the activity.
	 */
	public void showWebDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		View v = LayoutInflater.from(this).inflate(R.layout.weblayout, null);
		builder.setView(v);

		webDialog = builder.create();
		webDialog.show();
		ButtonListener listener = new ButtonListener();
		Button bt1 = v.findViewById(R.id.web_button1);
		WebView webs = v.findViewById(R.id.webview);
		webs.getSettings().setJavaScriptEnabled(true);
		webs.getSettings().setPluginsEnabled(true);
		webs.loadUrl("http://game-server.example/more/more.php");
		bt1.setOnClickListener(listener);
		Button bt2 = v.findViewById(R.id.web_button2);
		bt2.setOnClickListener(listener);
	}

	/**
	 * Assigned by showNameDialog and read by the ok branch of ButtonListener.
	 */
	EditText user_text;

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Persists the in-memory name when the activity is torn down.
		savedata();
		AdManager.close();
	}

	ButtonListener listener;

	/**
	 * An empty default is what SampleSelector treats as "no name yet".
	 */
	public void getdata() {
		SharedPreferences sp = getSharedPreferences("data", Context.MODE_PRIVATE);
		username = sp.getString("username", "");
	}

	public void savedata() {
		SharedPreferences sp = getSharedPreferences("data", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString("username", username);
		// commit writes synchronously and returns whether it succeeded, and that result is not
		// checked here.
		editor.commit();
	}

	/**
	 * One listener class serves both the name dialog and the web dialog and branches on the
	 * clicked view's id. Each branch relies on its dialog field having been assigned.
	 */
	private class ButtonListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.web_button2:
				webDialog.dismiss();
				break;
			case R.id.web_button1:
				// Sends a "SampleSelector" message with no parameters to the native side, then
				// ends the activity.
				AndroidNDKHelper.SendMessageWithParameters("SampleSelector",
						null);
				finish();
				break;
			case R.id.ok:
				Log.e("zhonghua", "ok");
				dialog.dismiss();
				String st = user_text.getText().toString();
				// A name is accepted when it has 1–9 characters, is not only whitespace and has no
				// double quote. For example, "" and "   " match ^\s*$ and give code 4, "ab\"c"
				// gives 4, "abcdefghij" (10 chars) gives 2, and "bob" is accepted.
				if (st.length() <= 0 || st.length() >= 10
						|| st.matches("^\\s*$") || st.contains("\"")) {
					if (st.matches("^\\s*$") || st.contains("\"")) {
						han.sendEmptyMessage(4);
					} else
						han.sendEmptyMessage(2);
				} else {
					// Kept only in memory here. It is saved by GetUserData's savedata or later in
					// onDestroy.
					username = user_text.getText().toString();
					showScores();
				}
				break;
			case R.id.cancel:
				dialog.dismiss();
				break;
			case R.id.imageButton1:
				finish();
				break;
			}
		}

	}

	/**
	 * View holder stored as the row's tag, so a recycled row reuses its three TextViews without
	 * calling findViewById again.
	 */
	private class ContentData {
		public TextView index;
		public TextView name;
		public TextView score;
	}

	/**
	 * getCount and getView read the outer list directly instead of ArrayAdapter's own storage, so
	 * notifyDataSetChanged after list changes is enough to redraw the rows.
	 */
	private class Adapter extends ArrayAdapter<User> {
		private LayoutInflater mInflater;
		private Context context;

		public Adapter(Context context) {
			super(context, R.layout.score_item);
			mInflater = LayoutInflater.from(context);
			this.context = context;
		}

		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ContentData data;
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.score_item, null);
				data = new ContentData();
				data.index = convertView.findViewById(R.id.textView1);
				data.name = convertView.findViewById(R.id.textView2);
				data.score = convertView.findViewById(R.id.textView3);
				convertView.setTag(data);
			} else {
				data = (ContentData) convertView.getTag();
			}
			// Gives a 1-based rank: position 0 shows "1". Concatenating "" turns the int into a
			// String.
			data.index.setText(position + 1 + "");
			data.name.setText(list.get(position).getName());
			data.score.setText(list.get(position).getScore());
			return convertView;
		}

	}

	/**
	 * Sends a GET request with usr_name and a fixed usr_score of "1000", parses the reply with
	 * JsonService.getUsers and saves the name. It then hands the list to han as code 1, so list is
	 * changed on the main thread. Any exception posts code 10 instead.
	 */
	private class GetUserData implements Runnable {

		@Override
		public void run() {
			try {
				Map<String, String> map = new HashMap<String, String>();
				map.put("usr_name", username);
				map.put("usr_score", "1000");
				String st = HttpClient
						.sendGetRequest(
								"http://game-server.example/user/get_xing.php",
								map, "utf-8");
				Log.e("st", "sssss:" + st);
				List<User> users = JsonService.getUsers(st);
				savedata();
				han.obtainMessage(1, users).sendToTarget();
			} catch (Exception e) {
				e.printStackTrace();
				han.sendEmptyMessage(10);
			}
		}

	}

	/**
	 * Same request shape as GetUserData, sent to the register endpoint. A reply containing the
	 * duplicate marker posts code 5. Otherwise list is refilled on this worker thread before code
	 * 1 is posted.
	 */
	private class RegisterUser implements Runnable {

		@Override
		public void run() {
			try {
				Map<String, String> map = new HashMap<String, String>();
				map.put("usr_name", username);
				map.put("usr_score", "1000");
				String st = HttpClient
						.sendGetRequest(
								"http://game-server.example/user/user_register.php",
								map, "utf-8");
				Log.e("st", "sssss:" + st);
				if (st.contains("1062:Duplicate")) {
					han.sendEmptyMessage(5);
				} else {
					list.clear();
					list.addAll(JsonService.getUsers(st));
					han.sendEmptyMessage(1);
				}

			} catch (Exception e) {
				e.printStackTrace();
				han.sendEmptyMessage(10);
			}
		}

	}

}
