/*
 * Shows a leaderboard of user names and scores, first asking for a name when none is stored in
 * shared preferences. On create it loads the saved name; if the name is empty it opens the name
 * dialog, otherwise it shows a progress dialog and fetches the board on a background thread. The
 * background runnables send HTTP requests, parse the reply into User lists and post coded messages
 * to a main-thread Handler. The handler refreshes the shared list, the adapter and the header, or
 * shows a toast. A name is saved only after registration returns a reply that is not a
 * duplicate-name error and that parses.
 */
package com.cysarix.hua.xing;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TopScoreActvity  extends Activity { 

	private ListView listview;
	/**
	 * Backing data for the adapter; it is replaced only inside the handler, so it changes only on
	 * the main thread.
	 */
	private ArrayList<User> list=new ArrayList<User>();
	private 	 String username;
	/**
	 * Stays empty until a fetched board contains an entry whose name equals username.
	 */
	private 	 String score = "";
	private TextView name;
	private ImageButton button;
	ButtonListener listener;
	ProgressDialog mProgressDialog;
	AlertDialog dialog;
	EditText user_text;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.score);
		// Must run before the username check below, which depends on the value loaded here.
		this.getdata();
		listview=this.findViewById(R.id.listView1);
		listview.setAdapter(new Adapter(this));
		name= this.findViewById(R.id.name);

		button=this.findViewById(R.id.imageButton1);
		listener=new ButtonListener();
		button.setOnClickListener(listener);
		// Shown and at once dismissed so the dialog object exists for the later show() calls and
		// for the handler's dismiss().
		mProgressDialog=ProgressDialog.show(this, "", getString(R.string.dialog));
		mProgressDialog.dismiss();
		// getdata yields "" when no name was saved, which sends a first run to the name dialog.
		if(username==null||username.equals("")||username.length()<1)
		{

		this.showNameDialog();
		}
		else{
			mProgressDialog.show();
			name.setText(username+":"+score);
	new 	Thread(new GetUserData()).start();
		}
	}
	private class ContentData {
		public TextView name;
		public TextView score;
		public TextView index;
	}

	/**
	 * No list is passed to super; getCount reads the outer list, so rows always reflect what the
	 * handler last stored.
	 */
	private class Adapter extends ArrayAdapter<User> {

		private LayoutInflater mInflater;
		private  Context context;
		public Adapter(Context context) {
			super(context, R.layout.score_item);
			mInflater = LayoutInflater.from(context);
			this.context=context;
		}

		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ContentData content = new ContentData();
			if (convertView == null) {

				// 根据自定义的Item布局加载布局
				convertView = mInflater
						.inflate(R.layout.score_item, null);

				// 加载布局元素
				content.index = convertView
						.findViewById(R.id.textView1);
				content.name= convertView
						.findViewById(R.id.textView2);
				content.score = convertView
						.findViewById(R.id.textView3);

				convertView.setTag(content);
			} else {
				// A recycled row already carries its holder, so the new ContentData made above is
				// discarded.
				content = (ContentData) convertView.getTag();

			}
			// Positions are zero-based, so the first row shows rank 1.
			content.index.setText((position+1)+"");
			content.name.setText(list.get(position).getName() );
			content.score.setText(list.get(position).getScore() );

			return convertView;
		}

	}

	/**
	 * Codes: 1 carries a List<User>, 2 a name of the wrong length, 4 a blank name or one with a
	 * quote, 5 a taken name, 10 a failed request. Every message first dismisses the progress
	 * dialog.
	 */
	private Handler han = new Handler() {
		@Override
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			mProgressDialog.dismiss();

			switch (msg.what) {
			case 1:
				if (dialog != null) {
					dialog.dismiss();
				}
				list.clear();
				list.addAll((List<User>) msg.obj);
				for (User user : list) {
					// If no entry matches, score keeps its previous value.
					if (user.getName().equals(username)) {
						score = user.getScore();
					}
				}
				name.setText(username+":"+score);
				((Adapter)listview.getAdapter()).notifyDataSetChanged();
				break;
			case 2:
				Toast.makeText(TopScoreActvity.this.getApplicationContext(),
						getString(R.string.toast),
						Toast.LENGTH_LONG).show();
				break;
			case 4:
				Toast.makeText(TopScoreActvity.this.getApplicationContext(),
						getString(R.string.toast_len),
						Toast.LENGTH_LONG).show();
				break;
			case 5:
				Toast.makeText(TopScoreActvity.this.getApplicationContext(),
						getString(R.string.name_have),
						Toast.LENGTH_LONG).show();
				break;
				
				case 10:
				Toast.makeText(TopScoreActvity.this.getApplicationContext(),
						getString(R.string.error),
						Toast.LENGTH_LONG).show();
				break;
			default:
				break;
			}
		}
	};
	
	/**
	 * Both buttons use listener, which onCreate assigns before this can be called; user_text is
	 * kept so the OK branch can read the typed name.
	 */
	public void showNameDialog() {        
	
		LinearLayout layout=(LinearLayout)LayoutInflater.from(this).inflate(R.layout.user, null);
				Button oks=layout.findViewById(R.id.ok);
				 Button cancel=layout.findViewById(R.id.cancel);
				  user_text=layout.findViewById(R.id.user_editText);
				  oks.setOnClickListener(listener);
				  cancel.setOnClickListener(listener);
				 
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
	
	builder.setMessage(getString(R.string.set_username)).setView(layout);
		 dialog =builder.create();
		dialog.show();
	}
	private class GetUserData implements Runnable {

		@Override
		public void run() {
			try {
				Map<String, String> map = new HashMap<String, String>();

				// The stored name is sent together with a fixed score of "1000"; any exception,
				// including a parse failure, becomes message 10.
				map.put("usr_name", username);
				map.put("usr_score", "1000");

				String st = HttpClient
						.sendGetRequest(
								"http://leaderboard.example/user/get_xing.php", map, "utf-8");
				Log.e("st", "sssss:" + st);
 
han.obtainMessage(1, JsonService.getUsers(st)).sendToTarget();
	

			} catch (Exception e) {

				e.printStackTrace();
				han.sendEmptyMessage(10);
			}

		}

	}
	private class RegisterUser implements Runnable {

		@Override
		public void run() {
			try {
				Map<String, String> map = new HashMap<String, String>();

				map.put("usr_name", username);
				map.put("usr_score", "1000");

				String st = HttpClient
						.sendGetRequest(
								"http://leaderboard.example/user/user_register.php", map, "utf-8");
				Log.e("st", "sssss:" + st);

				// the server answers with a duplicate-key error when the name is already taken
				if(st.contains("1062:Duplicate"))
				{
			han.sendEmptyMessage(5);	
				}
				else{
					
					
					// Parsing runs before savedata, so a reply that fails to parse jumps to the
					// catch and the name is not saved.
					List<User> users = JsonService.getUsers(st);
					savedata();
					han.obtainMessage(1, users).sendToTarget();
				}

			} catch (Exception e) {

				e.printStackTrace();
				han.sendEmptyMessage(10);
			}

		}

		}	 
	private class ButtonListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {

			switch (v.getId()) {
			
			case R.id.imageButton1:
				finish();
				break;
			case R.id.cancel:
				dialog.dismiss();
				break;
			case R.id.ok:
				String st=user_text.getText().toString();
				// Accepted names have 1 to 9 characters, are not all whitespace and contain no
				// double quote. For example "" or "  " gives code 4, and a 10-character name gives
				// code 2.
				if(st.length()>0&&st.length()<10&&!st.matches("^\\s*$")&&!st.contains("\""))
				{  username=user_text.getText().toString();
	 		mProgressDialog.show();
		
										new Thread(new RegisterUser()).start();
				}
			 else if(st.matches("^\\s*$")||st.contains("\"")){
										han.sendEmptyMessage(4);		
				}
				else
				{
					han.sendEmptyMessage(2);	
				}
			
				
				break;
			default:
				break;
			}
		}

	}

	public void getdata() {
		SharedPreferences sp = this.getSharedPreferences("data", Context.MODE_PRIVATE);

		// A missing key returns "".
		username =  sp.getString("username", "");
		
		
	}
	public void savedata() {
		SharedPreferences sp = this.getSharedPreferences("data",
				Context.MODE_PRIVATE);
		// commit writes synchronously, here on the registration thread.
		sp.edit().putString("username", username).commit();

	}
}
