/*
 * Clicks through many screens to check that each click reaches the action its view is wired to.
 * The screens are player settings rows, about and account links, saving media with or without the
 * storage permission, reloading an image, emoji sheets in chat, clearing filters, reloading a
 * media list page, and selecting drawer rows and a text input. Every activity is opened through
 * open, which builds and sets it up with Robolectric. Results are read from Robolectric shadows or
 * from the views' own fields.
 */
package app.ui.format;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.widget.*;

import androidx.media3.ui.PlayerControlView;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.feed.*;

import com.fenbevex.tusky.*;
import com.fenbevex.tusky.components.chat.ChatActivity;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;
import com.mikepenz.materialdrawer.widget.MaterialDrawerSliderView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.*;

import javax.imageio.ImageIO;

import medialist.MediaListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import su.xash.husky.R;

import util.TextInput;

import viewer.ViewerActivity;

@RunWith(RobolectricTestRunner.class)
public class DispatchingClickListenerTest {
    private final List<Object> got = new ArrayList<>();

    public static <A extends Activity> A open(Class<A> type, Intent intent) {
        // setClass fills in the component on the given intent, so callers pass only the extras or
        // data they need.
        return Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    @Test
    public void playerSettingsAndMenuRows() {
        PlayerControlView controls = open(ViewMediaActivity.class, new Intent()).findViewById(R.id.playerControls);
        // Rows 0, 1 and 2 are expected to open the speed list, the audio track list and the
        // settings list itself, in that order.
        Object[] opened = {controls.playbackSpeedAdapter, controls.audioTrackSelectionAdapter, controls.settingsAdapter};
        // Each round reopens the settings list first, so every row is clicked starting from the
        // same adapter.
        for (int row = 0; row < 3; row++) {
            controls.settingsButton.performClick(); // case 0
            assertSame(controls.settingsAdapter, controls.settingsView.getAdapter());
            controls.settingsView.getChildAt(row).performClick(); // case 1: speed, audio tracks, dismiss
            assertSame(opened[row], controls.settingsView.getAdapter());
            assertEquals(row < 2, controls.u.isShowing());
        }
    }

    @Test
    public void aboutAndAccountOpenTheirLinks() {
        // Each link button starts an activity whose data is the expected address; the account
        // button uses the address passed in its extra.
        AboutActivity about = open(AboutActivity.class, new Intent());
        about.findViewById(R.id.aboutProjectLink).performClick(); // case 4
        assertEquals("https://social.example/users/developer", shadowOf(about).getNextStartedActivity().getDataString());
        AccountActivity account = open(AccountActivity.class, new Intent().putExtra(AccountActivity.EXTRA_URL, "https://a.example/@al"));
        account.findViewById(R.id.accountOpenInBrowser).performClick(); // case 5
        assertEquals("https://a.example/@al", shadowOf(account).getNextStartedActivity().getDataString());
    }

    @Test
    public void mediaViewerSavesOrAsksPermissionFirst() {
        ViewMediaActivity viewer = open(ViewMediaActivity.class, new Intent().putExtra(ViewMediaActivity.EXTRA_URL, "https://f.example/cat.png"));
        DownloadManager downloads = viewer.getSystemService(DownloadManager.class);
        // At the default SDK the save goes straight to DownloadManager, with no permission
        // request.
        viewer.findViewById(R.id.buttonSave).performClick(); // case 7
        assertEquals(1, shadowOf(downloads).getRequestCount());
        // At SDK 28 the save needs the storage permission first, so no download is added and a
        // permission request is made instead. The finally block sets SDK_INT back to 35.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        try {
            viewer.findViewById(R.id.buttonSave).performClick();
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        }
        assertEquals(1, shadowOf(downloads).getRequestCount());
        String[] asked = shadowOf(viewer).getLastRequestedPermission().requestedPermissions;
        assertEquals("android.permission.WRITE_EXTERNAL_STORAGE", asked[0]);
        // Granting the permission under the activity's request code, with 0 being
        // PERMISSION_GRANTED, performs the pending save and raises the count to 2.
        viewer.onRequestPermissionsResult(ViewMediaActivity.CODE, asked, new int[]{0});
        assertEquals(2, shadowOf(downloads).getRequestCount());
    }

    @Test
    public void viewerReloadsItsImage() throws Exception {
        // The file does not exist when the viewer opens, so the viewer shows nothing. Writing a 4
        // by 4 PNG and pressing reload must make it read the file again.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picture.png");
        ViewerActivity viewer = open(ViewerActivity.class, new Intent().setData(Uri.fromFile(file)));
        ImageView image = viewer.findViewById(R.id.viewerImage);
        assertNull(image.getDrawable());
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", file);
        viewer.findViewById(R.id.buttonReload).performClick(); // case 8
        assertEquals(4, image.getDrawable().getIntrinsicWidth());
    }

    @Test
    public void chatEmojiSheetsOrToast() {
        ChatActivity chat = open(ChatActivity.class, new Intent().putExtra(ChatActivity.EXTRA_EMOJIS, new String[]{"blobcat"}));
        chat.stickerSheet.setState(3);
        // Each step sets the emoji sheet's state and expects the button to move it: 5 goes to 3, 3
        // goes to 5, and 4 goes to 3. The sticker sheet, set to 3 beforehand, ends at 5, as does
        // the attachment sheet.
        for (int[] step : new int[][]{{5, 3}, {3, 5}, {4, 3}}) {
            chat.emojiSheet.setState(step[0]);
            chat.findViewById(R.id.emojiButton).performClick(); // case 9
            assertEquals(step[1], chat.emojiSheet.state);
        }
        assertEquals(5, chat.stickerSheet.state);
        assertEquals(5, chat.attachmentSheet.state);
        // Without emojis in the intent, the button only shows the toast for missing custom emojis
        // and leaves the sheet at 5.
        ChatActivity empty = open(ChatActivity.class, new Intent());
        empty.findViewById(R.id.emojiButton).performClick();
        assertEquals(empty.getString(R.string.error_no_custom_emojis, "alice"), ShadowToast.getTextOfLatestToast());
        assertEquals(5, empty.emojiSheet.state);
    }

    @Test
    public void filtersClearAndMediaListReloadsPage() {
        FeedFilterFragment filters = FeedFragmentTest.host(FeedFilterFragment.class, new Intent());
        CheckBox media = filters.getView().findViewById(R.id.filterMedia);
        media.setChecked(true);
        // Clearing the filters is expected to uncheck the media box that was checked just before.
        filters.getView().findViewById(R.id.buttonClearFilters).performClick(); // case 11
        assertFalse(media.isChecked());

        ArrayList<String> links = new ArrayList<>();
        // Twenty-five links are loaded; after one Next click, the reloaded page is expected to
        // hold the last five, links 20 to 24.
        for (int i = 0; i < 25; i++) {
            links.add(i + ".png");
        }
        MediaListFragment list = FeedFragmentTest.host(MediaListFragment.class, new Intent().putExtra(MediaListFragment.EXTRA_MEDIA, links));
        list.getView().findViewById(R.id.buttonNext).performClick();
        MediaListFragment.Binding before = list.binding;
        // The text is emptied and the binding is compared afterwards, to show that reload builds a
        // new binding and refills it rather than keeping the old one.
        before.mediaList.setText("");
        list.getView().findViewById(R.id.buttonReload).performClick(); // case 12
        assertNotSame(before, list.binding);
        assertEquals(String.join("\n", links.subList(20, 25)), list.binding.mediaList.getText().toString());
    }

    private static IDrawerItem<?> drawerItem(String name) {
        // The items differ only by name, which is all the selection assertions need.
        return new IDrawerItem<RecyclerView.ViewHolder>() {
            public CharSequence getName() { return name; }
            public long a() { return -1; }
            public void a(long identifier) { }
        };
    }

    @Test
    public void drawerRowAndTextInputSelect() {
        Activity activity = open(Activity.class, new Intent());
        MaterialDrawerSliderView slider = new MaterialDrawerSliderView(activity, null);
        IDrawerItem<?> lists = drawerItem("Lists");
        slider.addItems(drawerItem("Home"), lists);
        // Clicking the second row selects that item and reports position 1. The text input then
        // reports 0, so got ends up as 1 then 0.
        slider.onDrawerItemClickListener = (view, item, position) -> got.add(position);
        slider.getChildAt(1).performClick(); // case 2
        assertSame(lists, slider.selectedItem);
        TextInput input = new TextInput(activity, null);
        input.setListener((view, position) -> got.add(position));
        input.performClick(); // case 13
        assertEquals(List.of(1, 0), got);
    }
}
