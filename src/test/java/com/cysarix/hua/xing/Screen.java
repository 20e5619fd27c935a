package com.cysarix.hua.xing;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.robolectric.shadows.ShadowDialog;

/** What a player sees, read from the views, and a wait for the work that a step starts. */
public class Screen {

	/** Runs the step, waits for the threads that it starts, then runs what they posted. */
	public static void settle(Runnable step) throws InterruptedException {
		await(step);
		shadowOf(getMainLooper()).idle();
	}

	/** Runs the step and waits for the threads that it starts, leaving what they posted queued. */
	public static void await(Runnable step) throws InterruptedException {
		Set<Thread> before = Thread.getAllStackTraces().keySet();
		step.run();
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			if (!before.contains(thread) && thread.getName().startsWith("Thread-")) {
				thread.join(10000);
			}
		}
	}

	/** Types name into the open name dialog and presses OK. */
	public static void enterName(String name) throws InterruptedException {
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.user_editText)).setText(name);
		settle(() -> dialog.findViewById(R.id.ok).performClick());
	}

	/** The texts shown in a view tree, a list's rows each as one line of its texts. */
	public static List<String> texts(View view) {
		List<String> texts = new ArrayList<String>();
		if (view.getVisibility() != View.VISIBLE) {
			return texts;
		} else if (view instanceof TextView) {
			if (((TextView) view).length() > 0) {
				texts.add(((TextView) view).getText().toString());
			}
		} else if (view instanceof AbsListView) {
			AbsListView list = (AbsListView) view;
			for (int i = 0; i < list.getAdapter().getCount(); i++) {
				texts.add(String.join(" ", texts(list.getAdapter().getView(i, null, list))));
			}
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
			}
		}
		return texts;
	}
}
