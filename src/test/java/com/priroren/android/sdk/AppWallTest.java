/*
 * Robolectric tests for the app wall as stubbed here. Two offers whose download addresses are
 * local temporary files are added to AdManager before the wall opens with ad id "5". Pressing a
 * row's download button copies that row's file into the external storage download folder. The
 * tests check the copied contents and that each offer is tracked once. They also check that a
 * repeated press opens the download dialog instead, and that missing external storage gives a
 * toast.
 */
package com.priroren.android.sdk;

import static com.cysarix.hua.xing.Screen.settle;
import static com.cysarix.hua.xing.Screen.texts;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppWallTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private applistActivity wall;
	private ListView list;

	@Before
	public void setUp() throws Exception {
		// The stub only keeps the app id, so a null context is accepted here.
		AdManager.init(null, "app-1", 1, false);
		// Offers must be added before the wall is built, because its onCreate copies the offer
		// list.
		AdManager.offers.add(new AppInfo("11", "Tank", "Drive a tank", offer("tank.apk", "tank game")));
		AdManager.offers.add(new AppInfo("12", "Chess", "Play chess", offer("chess.apk", "chess game")));
		wall = Robolectric.buildActivity(applistActivity.class, new Intent().putExtra("adid", "5")).setup().get();
		ViewGroup content = wall.findViewById(android.R.id.content);
		// The list is the layout's second child, after the hint line.
		list = (ListView) ((ViewGroup) content.getChildAt(0)).getChildAt(1);
	}

	@After
	public void tearDown() {
		// Offers and download tasks are static, so they are cleared between tests to keep each
		// test's state separate.
		AdManager.offers.clear();
		AdManager.close();
	}

	private String offer(String name, String content) throws Exception {
		File file = folder.newFile(name);
		Files.writeString(file.toPath(), content);
		// A file: URI lets the download read the offer's content without a network.
		return file.toURI().toString();
	}

	private void pressDownload(int row) throws Exception {
		// Asks the adapter for a fresh row view and clicks its last child, the download button;
		// settle waits for any thread the click starts.
		ViewGroup item = (ViewGroup) list.getAdapter().getView(row, null, list);
		View button = item.getChildAt(item.getChildCount() - 1);
		settle(() -> button.performClick());
	}

	@Test
	public void rowsDownloadTheirOwnOfferThenOpenTheDialog() throws Exception {
		assertEquals(Arrays.asList("Tap an app's button to download it", "Tank Drive a tank", "Chess Play chess"),
				texts(wall.findViewById(android.R.id.content)));
		File downloads = new File(Environment.getExternalStorageDirectory(), "download");
		pressDownload(0);
		assertEquals("tank game", Files.readString(new File(downloads, "tank.apk").toPath()));
		pressDownload(1);
		assertEquals("chess game", Files.readString(new File(downloads, "chess.apk").toPath()));
		assertEquals(2, AdManager.downloadTasks.size());
		assertEquals(View.GONE, wall.hintView.getVisibility());

		// A third press on the first row adds no task, so the count stays at 2, and the
		// DownloadDialog lists both tasks at 100%.
		pressDownload(0);
		assertEquals(2, AdManager.downloadTasks.size());
		assertTrue(ShadowDialog.getLatestDialog() instanceof DownloadDialog);
		assertEquals(Arrays.asList("Tank  100%", "Chess  100%"),
				texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
	}

	@Test
	public void noExternalStorageShowsToast() throws Exception {
		// With external storage removed, pressing a download button gives a toast.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		pressDownload(0);
		assertEquals("SD\u5361\u672a\u627e\u5230\uff0c\u65e0\u6cd5\u4e0b\u8f7d", ShadowToast.getTextOfLatestToast());
	}
}
