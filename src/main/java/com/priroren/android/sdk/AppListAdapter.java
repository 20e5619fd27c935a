/*
 * Builds each row of applistActivity's list in code. A row has the icon, a column with the title
 * and one-line summary, and a download image wired to ItemClickListener with the row position.
 * Every size is given in dp and turned into pixels as (int)(dp × density + 0.5). The row count is
 * taken once from activity.apps when the adapter is built.
 */
package com.priroren.android.sdk;

import android.graphics.drawable.BitmapDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;

/**
 * 
 * 设置适配器，显示列表信息
 *
 */
class AppListAdapter extends BaseAdapter {
	final applistActivity activity;
	/**
	 * Fixed at construction, so apps added to activity.apps later are not counted until a new
	 * adapter is made.
	 */
	int count;
	AppListAdapter(applistActivity activity){
		this.activity = activity;
		count = activity.apps.size();
	}
	@Override
	public int getCount() {
		return count;
	}
	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the app entry.
		return position;
	}
	@Override
	public long getItemId(int position) {
		return position;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// 创建listitem的根容器
		LinearLayout l = new LinearLayout(activity);
		l.setOrientation(LinearLayout.HORIZONTAL);
		l.setBackgroundDrawable(new RoundedBackground(0f));
		l.setGravity(Gravity.LEFT);
		l.setGravity(Gravity.CENTER_VERTICAL);
		l.setLayoutParams(new AbsListView.LayoutParams(
				AbsListView.LayoutParams.FILL_PARENT,AbsListView.LayoutParams.WRAP_CONTENT));
		// Rounds dp to pixels: at density 1.5, 20 gives 30.5 → 30 and 10 gives 15.5 → 15.
		l.setPadding((int) ((20 * activity.density) + 0.5f), (int) ((10 * activity.density) + 0.5f), (int) ((20 * activity.density) + 0.5f), (int) ((10 * activity.density) + 0.5f));
		// 创建右面LinearLayOut容器(name summary)
		LinearLayout right = new LinearLayout(activity);
		right.setOrientation(LinearLayout.VERTICAL);
		right.setGravity(Gravity.CENTER_HORIZONTAL);
		right.setBackgroundColor(0xffffff);
		right.setPadding((int) ((10 * activity.density) + 0.5f), 0, (int) ((3 * activity.density) + 0.5f), 0);
		// 创建app图标ImageView，并加载图标
		ImageView img = new ImageView(activity);
		// icons may be shorter than apps or hold nulls. In both cases a generated 100×100 bitmap
		// is used instead.
		if(activity.icons.size() > position&&activity.icons.get(position)!=null) {
			img.setBackgroundDrawable(activity.icons.get(position));
		} else {
			img.setBackgroundDrawable(new BitmapDrawable(AdView.createBitmap(100, 100, 9)));
		}
		// 创建下载按钮"下载"ImageView
		ImageView down = new ImageView(activity);
		// The button image is a classpath resource packaged with the SDK classes. The stream is
		// closed once BitmapDrawable has read it.
		InputStream stream = getClass().getResourceAsStream("/com/priroren/android/sdk/appdownload.png");
		down.setBackgroundDrawable(new BitmapDrawable(stream));
		try {
			stream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// The position lets the listener find which app in activity.apps was tapped.
		down.setOnClickListener(new ItemClickListener(this, position));
		// 创建app名称TextVIew
		TextView name = new TextView(activity);
		name.setText(activity.apps.get(position).getTitle());
		// Text size is set in pixels: at density 2.0, 15 gives 30.5 → 30 px.
		name.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) ((15 * activity.density) + 0.5f));
		name.setGravity(Gravity.LEFT);
		name.setPadding(0, 0, 0, (int) ((10 * activity.density) + 0.5f));
		name.setTextColor(0xff606366);
		// 创建广告语TextVIew
		TextView summary = new TextView(activity);
		summary.setText(activity.apps.get(position).getSummary());
		summary.setSingleLine();
		summary.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) ((14 * activity.density) + 0.5f));
		summary.setGravity(Gravity.LEFT);
		summary.setTextColor(0xffacacac);
		// 根据密度，设置左右widget间隙空间
		l.setPadding((int) (12 * activity.density + 0.5f), (int) (3 * activity.density + 0.5f), (int) (12 * activity.density + 0.5f), (int) (3 * activity.density + 0.5f));
		name.setPadding(0, 0, 0, (int) (3 * activity.density + 0.5f));
		name.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) ((15 * activity.density) + 0.5f));
		// The icon is 45 dp square and the download image is 40 dp square.
		img.setLayoutParams(new AbsListView.LayoutParams((int) ((45 * activity.density) + 0.5f), (int) ((45 * activity.density) + 0.5f)));
		down.setLayoutParams(new AbsListView.LayoutParams((int) ((40 * activity.density) + 0.5f), (int) ((40 * activity.density) + 0.5f)));
		// Weight 1 lets the text column take the width left between the icon and the download
		// image.
		right.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, 
				LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		// 将控件添加到对应容器中
		right.addView(name);
		right.addView(summary);
		l.addView(img);
		l.addView(right);
		l.addView(down);
		l.setTag(l);
		return l;
	}
}
