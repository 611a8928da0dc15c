package app.ui.format;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.media3.ui.c_2;

import app.conversation.db.Credentials;
import app.ui.feed.FeedFilterFragment;

import com.fenbevex.tusky.AboutActivity;
import com.fenbevex.tusky.AccountActivity;
import com.fenbevex.tusky.LoginActivity;
import com.fenbevex.tusky.MainApplication;
import com.fenbevex.tusky.ViewMediaActivity;
import com.fenbevex.tusky.components.chat.ChatActivity;
import com.mikepenz.materialdrawer.widget.MaterialDrawerSliderView;

import drawer.IDrawerItem;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import medialist.MediaListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import su.xash.husky.R;

import util.TextInput;

import viewer.ViewerActivity;

@RunWith(RobolectricTestRunner.class)
public class DispatchingClickListenerTest {
    private static <A extends Activity> A open(Class<A> type, Intent intent) {
        return Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    private static Intent started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void playerControlsOpenSettingsAndItsRows() {
        c_2 controls = open(ViewMediaActivity.class, new Intent()).findViewById(R.id.playerControls);
        controls.J.performClick(); // case 0
        assertTrue(controls.u.isShowing());
        assertSame(controls.p, controls.settingsView.getAdapter());
        controls.settingsView.getChildAt(0).performClick(); // case 1, speed
        assertSame(controls.q, controls.settingsView.getAdapter());
        assertTrue(controls.u.isShowing());
        controls.J.performClick();
        controls.settingsView.getChildAt(1).performClick(); // audio tracks
        assertSame(controls.s, controls.settingsView.getAdapter());
        controls.J.performClick();
        controls.settingsView.getChildAt(2).performClick(); // dismiss
        assertFalse(controls.u.isShowing());
    }

    @Test
    public void drawerRowClickSelectsItsItem() {
        Activity activity = open(Activity.class, new Intent());
        MaterialDrawerSliderView slider = new MaterialDrawerSliderView(activity, null);
        IDrawerItem home = () -> "Home";
        IDrawerItem lists = () -> "Lists";
        slider.addItems(home, lists);
        List<Integer> clicked = new ArrayList<>();
        slider.onDrawerItemClickListener = (view, item, position) -> clicked.add(position);
        slider.getChildAt(1).performClick(); // case 2
        assertSame(lists, slider.selectedItem);
        assertEquals(List.of(1), clicked);
    }

    @Test
    public void aboutAndAccountOpenTheirLinks() {
        AboutActivity about = open(AboutActivity.class, new Intent());
        about.findViewById(R.id.aboutProjectLink).performClick(); // case 4
        Intent link = started(about);
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://social.example/users/developer", link.getDataString());

        String url = "https://social.example/@alice";
        AccountActivity account = open(AccountActivity.class, new Intent().putExtra(AccountActivity.EXTRA_URL, url));
        account.findViewById(R.id.accountOpenInBrowser).performClick(); // case 5
        assertEquals(url, started(account).getDataString());
    }

    @Test
    public void loginShowsWhatsAnInstanceWithClickableLinks() {
        LoginActivity login = open(LoginActivity.class, new Intent());
        login.findViewById(R.id.whatsAnInstanceButton).performClick(); // case 6
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView message = dialog.findViewById(android.R.id.message);
        assertTrue(message.getMovementMethod() instanceof LinkMovementMethod);
        assertEquals(1, ((Spanned) message.getText()).getSpans(0, message.length(), URLSpan.class).length);
    }

    @Test
    public void mediaViewerSavesAtOnceFromApi29ElseAfterPermission() {
        Intent intent = new Intent().putExtra(ViewMediaActivity.EXTRA_URL, "https://files.example/media/cat.png");
        ViewMediaActivity viewer = open(ViewMediaActivity.class, intent);
        DownloadManager downloads = (DownloadManager) viewer.getSystemService(Context.DOWNLOAD_SERVICE);
        viewer.findViewById(R.id.buttonSave).performClick(); // case 7
        assertEquals(1, shadowOf(downloads).getRequestCount());
        assertEquals(Uri.parse("https://files.example/media/cat.png"), shadowOf(shadowOf(downloads).getRequest(0)).getUri());

        int sdk = Build.VERSION.SDK_INT;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        try {
            viewer.findViewById(R.id.buttonSave).performClick();
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        assertEquals(1, shadowOf(downloads).getRequestCount());
        String[] asked = shadowOf(viewer).getLastRequestedPermission().requestedPermissions;
        assertEquals("android.permission.WRITE_EXTERNAL_STORAGE", asked[0]);
        viewer.onRequestPermissionsResult(ViewMediaActivity.CODE, asked, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(2, shadowOf(downloads).getRequestCount());
    }

    @Test
    public void viewerReloadsItsImage() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picture.png");
        ViewerActivity viewer = open(ViewerActivity.class, new Intent().setData(Uri.fromFile(file)));
        ImageView image = viewer.findViewById(R.id.viewerImage);
        assertNull(image.getDrawable());
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", file);
        viewer.findViewById(R.id.buttonReload).performClick(); // case 8
        assertEquals(4, image.getDrawable().getIntrinsicWidth());
    }

    @Test
    public void chatEmojiButtonTogglesSheetsOrNamesTheAccount() {
        Credentials account = new Credentials();
        account.username = "alice";
        MainApplication.get().accountStore.activeCredentials = account;
        ChatActivity chat = open(ChatActivity.class, new Intent().putExtra(ChatActivity.EXTRA_EMOJIS, new String[]{"blobcat"}));
        View button = chat.findViewById(R.id.emojiButton);
        chat.stickerSheet.setState(3);
        button.performClick(); // case 9: hidden -> expanded, the others hidden
        assertEquals(3, chat.emojiSheet.state);
        assertEquals(5, chat.stickerSheet.state);
        assertEquals(5, chat.attachmentSheet.state);
        assertEquals(View.VISIBLE, chat.findViewById(R.id.emojiSheet).getVisibility());
        button.performClick(); // expanded -> hidden
        assertEquals(5, chat.emojiSheet.state);
        chat.emojiSheet.setState(4);
        button.performClick(); // collapsed -> expanded
        assertEquals(3, chat.emojiSheet.state);

        ChatActivity empty = open(ChatActivity.class, new Intent());
        empty.findViewById(R.id.emojiButton).performClick();
        assertEquals(empty.getString(R.string.error_no_custom_emojis, "alice"), ShadowToast.getTextOfLatestToast());
        assertEquals(5, empty.emojiSheet.state);
    }

    @Test
    public void filtersClearAndMediaListReloadsItsCurrentPage() {
        FeedFilterFragment filters = app.ui.feed.FeedFragmentTest.host(FeedFilterFragment.class, new Intent());
        CheckBox media = filters.getView().findViewById(R.id.filterMedia);
        media.setChecked(true);
        filters.getView().findViewById(R.id.buttonClearFilters).performClick(); // case 11
        assertFalse(media.isChecked());

        ArrayList<String> links = new ArrayList<>();
        for (int i = 0; i < 25; i++) {
            links.add("https://files.example/" + i + ".png");
        }
        MediaListFragment list = app.ui.feed.FeedFragmentTest.host(MediaListFragment.class,
                new Intent().putStringArrayListExtra(MediaListFragment.EXTRA_MEDIA, links));
        list.getView().findViewById(R.id.buttonNext).performClick();
        MediaListFragment.Binding before = list.binding;
        before.mediaList.setText("");
        list.getView().findViewById(R.id.buttonReload).performClick(); // case 12
        assertTrue(before != list.binding);
        assertEquals(String.join("\n", links.subList(20, 25)), list.binding.mediaList.getText().toString());
    }

    @Test
    public void textInputReportsASelection() {
        TextInput input = new TextInput(open(Activity.class, new Intent()), null);
        List<Integer> selected = new ArrayList<>();
        input.setListener((view, position) -> selected.add(position));
        input.performClick(); // case 13
        assertEquals(List.of(0), selected);
    }
}
