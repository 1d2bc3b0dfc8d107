/*
 * Drives the screens through Robolectric: each test builds activities, answers their picker and
 * editor requests with made-up results, and checks views, pixels and shared state.
 */
package premium.photo.studio.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import premium.photo.studio.R;
import premium.photo.studio.StartApp;
import premium.photo.studio.utils.SingletonUtils;

/**
 * NATIVE graphics runs real drawing, so masks, blurs and getPixel give true pixels.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ActivitiesTest {

    private static Intent next(Activity activity) {
        // Robolectric removes the intent it returns, so each call yields the next start, or null.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void pickPhoto(Activity activity) throws Exception {
        Bitmap photo = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        // nanoTime gives each pick its own file and Uri.
        File file = new File(activity.getFilesDir(), System.nanoTime() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Answers the activity's latest start, which must be its picker, with the file's Uri; the
        // idle lets work posted after the result run.
        shadowOf(activity).receiveResult(next(activity), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        ShadowLooper.idleMainLooper();
    }

    private static Bitmap shown(Activity activity, int id) {
        return ((BitmapDrawable) ((ImageView) activity.findViewById(id)).getDrawable()).getBitmap();
    }

    @Test
    public void splashFetchesTheOnlineDataAndOpensHomeAfterThreeSecondsWhichOpensTheStickers() throws Exception {
        // Any path answers the two bytes {}; the saved-file check passes only if the app's data
        // URL reaches this port.
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 8765), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, 2);
            exchange.getResponseBody().write("{}".getBytes());
            exchange.close();
        });
        server.start();
        Activity splash = Robolectric.setupActivity(SplashScreenActivity.class);
        // Nothing may start by 2.9 seconds and home must start by 3.0, pinning the splash delay
        // between them.
        ShadowLooper.idleMainLooper(2900, TimeUnit.MILLISECONDS);
        assertNull(next(splash));
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        MainActivity home = (MainActivity) StartApp.open(next(splash));
        File saved = new File(home.getFilesDir(), "online_data.json");
        // The download runs on its own thread, so this polls up to 100 × 50 ms = 5 s for both
        // bytes.
        for (int i = 0; i < 100 && saved.length() < 2; i++) Thread.sleep(50);
        server.stop(0);
        assertEquals("{}", new String(Files.readAllBytes(saved.toPath())));

        home.onStickers(null);
        StickersActivity stickers = (StickersActivity) StartApp.open(next(home));
        assertEquals(View.VISIBLE, stickers.findViewById(R.id.adView).getVisibility());
        SmartTabLayout tabs = stickers.findViewById(R.id.viewpagertab);
        // Tabs must follow the group order circles, squares, triangles, holding 3, 2 and 4
        // stickers.
        for (int i = 0; i < 3; i++) {
            TextView tab = (TextView) tabs.getTabAt(i);
            assertEquals(new String[] {"circles", "squares", "triangles"}[i], tab.getText());
            tab.performClick();
            ShadowLooper.idleMainLooper();
            // FragmentPagerAdapter tags each page fragment android:switcher:<pager id>:<position>;
            // its view is the sticker grid, whose children are the stickers.
            View page = stickers.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + i).getView();
            assertEquals(new int[] {3, 2, 4}[i], ((ViewGroup) page).getChildCount());
        }
    }

    @Test
    public void homeOpensTheCutWhichCropsATriangleTracedOnTheNewPhotoFeathersItAndHandsItBack() throws Exception {
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        home.onCut(null);
        // The cut screen starts a photo pick on opening, which pickPhoto answers.
        Activity activity = StartApp.open(next(home));
        pickPhoto(activity);
        View change = activity.findViewById(R.id.toolChangePhoto);
        change.performClick();
        // A cancelled second pick must leave the screen open.
        shadowOf(activity).receiveResult(next(activity), Activity.RESULT_CANCELED, null);
        assertFalse(activity.isFinishing());
        change.performClick();
        pickPhoto(activity);
        ViewGroup root = activity.findViewById(R.id.llRootCrop);
        // After the pick the crop root must hold a single view, the one that takes the trace.
        assertEquals(1, root.getChildCount());
        View crop = root.getChildAt(0);
        float x = crop.getWidth() / 2f, y = crop.getHeight() / 2f;
        // Traces a triangle in view pixels: apex 30 above centre, base corners 30 below and 30 to
        // either side.
        crop.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y - 30, 0));
        crop.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x + 30, y + 30, 0));
        crop.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x - 30, y + 30, 0));
        View done = activity.findViewById(R.id.AviaryAppCompatButtonDone);
        done.performClick();
        Bitmap cut = shown(activity, R.id.ivImageModifier);
        // The 60-pixel base maps to photo pixels by 200 / min(width, height) for the square photo:
        // a 400×600 view gives 30; 1.5 allows rounding.
        assertEquals(60 * 200f / Math.min(crop.getWidth(), crop.getHeight()), cut.getWidth(), 1.5);
        // Just above the base centre lies inside the triangle; the top-left corner lies outside
        // it.
        assertEquals(Color.BLUE, cut.getPixel(cut.getWidth() / 2, cut.getHeight() - 3));
        assertEquals(Color.TRANSPARENT, cut.getPixel(1, 1));

        ((SeekBar) activity.findViewById(R.id.seekBarAlpha)).setProgress(10);
        Bitmap feathered = shown(activity, R.id.ivImageModifier);
        // Progress 10 must redraw with a feather, softening the pixel 3 px inside the base.
        assertTrue(Color.alpha(feathered.getPixel(cut.getWidth() / 2, cut.getHeight() - 3)) < 255);
        done.performClick();
        // Done must hand over the very bitmap shown, with source flag 1.
        assertSame(feathered, SingletonUtils.getInstance().selectedBitmap);
        assertEquals(1, SingletonUtils.getInstance().photoSourceWaiting);
    }

    @Test
    public void homeSharesAGalleryPhotoToFacebookOrEditedAndHomeClosesTheFramesEditor() throws Exception {
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        home.onShare(null);
        pickPhoto(home);
        Intent opened = next(home);
        // The framesEditor extra comes from the test, not from home.
        PhotoShareActivity activity = (PhotoShareActivity) StartApp.open(opened.putExtra("framesEditor", true));
        assertEquals(Color.BLUE, shown(activity, R.id.ivPhoto).getPixel(0, 0));
        // Registering the package makes the Facebook app count as installed, so the share can
        // target it with the picked Uri.
        shadowOf(activity.getPackageManager()).addPackage("com.facebook.katana");
        activity.onShareFacebook(null);
        assertEquals(Uri.parse(opened.getStringExtra("imageUri")), next(activity).getParcelableExtra(Intent.EXTRA_STREAM));

        activity.onEdit(null);
        Intent edit = next(activity);
        // The editor here saves the image again and returns its file under extra-output-uri; the
        // later share must use that edited Uri.
        Intent edited = shadowOf(StartApp.open(edit)).getResultIntent();
        shadowOf(activity).receiveResult(edit, Activity.RESULT_OK, edited);
        activity.onShareOther(null);
        assertEquals(edited.getParcelableExtra("extra-output-uri"), next(activity).getParcelableExtra(Intent.EXTRA_STREAM));

        // Home must finish too, through the activity kept in SingletonUtils.
        SingletonUtils.getInstance().temporaryActivity = home;
        activity.onHome(null);
        assertTrue(home.isFinishing());
        assertTrue(activity.isFinishing());
    }
}
