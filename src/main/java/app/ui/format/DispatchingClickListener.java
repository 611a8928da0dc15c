/*
 * One click listener class serves many screens. The action code given at construction picks a
 * branch in onClick, and target is the object that branch casts and acts on. Each action code
 * therefore has to be paired with a target of the matching type, or the cast throws
 * ClassCastException. The branches cover player settings, drawer item clicks, refreshes, dialogs,
 * permission-gated image saving, emoji sheet toggling and a mute/unmute request run off the main
 * thread. Nothing is kept between clicks besides the two final fields.
 */
package app.ui.format;

import android.animation.ArgbEvaluator;
import android.os.Build;
import android.text.InputFilter;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.auth.ListsApi;
import app.conversation.db.Credentials;
import app.ui.feed.FeedFilterFragment;
import app.ui.feed.FeedFragment;

import callbacks.ErrorConsumer;
import callbacks.PermissionCallback;
import callbacks.SuccessConsumer;

import data.Resource;

import com.fenbevex.tusky.AboutActivity;
import com.fenbevex.tusky.AccountActivity;
import com.fenbevex.tusky.LoginActivity;
import com.fenbevex.tusky.ViewMediaActivity;
import com.fenbevex.tusky.components.chat.ChatActivity;
import com.fenbevex.tusky.entity.Relationship;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;
import com.mikepenz.materialdrawer.util.DrawerUtils;
import com.mikepenz.materialdrawer.widget.MaterialDrawerSliderView;

import handlers.ClickHandler;

import interfaces.Refreshable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import medialist.MediaListFragment;

import presenter.Presenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;

import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;

import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.internal.operators.single.SingleObserveOn;
import io.reactivex.rxjava3.internal.operators.single.SingleSubscribeOn;

import su.xash.husky.R;

import util.Event;
import util.TextInput;

import viewer.ViewerActivity;

import viewmodel.FeedViewModel;
import viewmodel.RelationshipErrorHandler;
import viewmodel.RelationshipResultHandler;

public final class DispatchingClickListener implements View.OnClickListener {
    /**
     * Codes 0, 1 and 3 to 13 have their own cases; 2 and any unlisted value reach the default
     * branch, which handles drawer item clicks.
     */
    public final int action;
    /**
     * Typed only as Object; each branch casts it to the type its action expects.
     */
    public final Object target;

    public DispatchingClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        Object target = this.target;
        // Starts as null and is replaced only in the chat branch, when the sheet field being read
        // is set.
        BottomSheetBehavior bottomSheetBehavior = null;
        switch (action) {
            case 0:
                // Hands the whole click to a static helper on the player control view.
                androidx.media3.ui.PlayerControlView.a((androidx.media3.ui.PlayerControlView) target);
                return;
            case 1:
                androidx.media3.ui.PlayerControlView.SettingViewHolder tabHolder = (androidx.media3.ui.PlayerControlView.SettingViewHolder) target;
                int i = androidx.media3.ui.PlayerControlView.SettingViewHolder.I;
                int tab = tabHolder.getAdapterPosition();
                androidx.media3.ui.PlayerControlView controller = tabHolder.this$0;
                View view2 = controller.settingsButton;
                // Positions 0 and 1 show a settings list below settingsButton, which must not be
                // null. Any other position dismisses u.
                if (tab == 0) {
                    view2.getClass();
                    controller.displaySettingsWindow(controller.playbackSpeedAdapter, view2);
                    return;
                } else if (tab == 1) {
                    view2.getClass();
                    controller.displaySettingsWindow(controller.audioTrackSelectionAdapter, view2);
                    return;
                } else {
                    controller.u.dismiss();
                    return;
                }
            default:
                MaterialDrawerSliderView materialDrawerSliderView = (MaterialDrawerSliderView) target;
                // Kotlin's null check throws, naming the captured value, if the target is null;
                // the same check recurs in the branches below.
                Intrinsics.checkNotNullParameter(materialDrawerSliderView, "$sliderView");
                // The drawer item comes from a view tag, and a missing tag or a tag of another
                // type makes the click do nothing.
                Object tag = view.getTag(R.id.material_drawer_item);
                IDrawerItem iDrawerItem = tag instanceof IDrawerItem ? (IDrawerItem) tag : null;
                if (iDrawerItem != null) {
                    DrawerUtils.handleItemClick(materialDrawerSliderView, iDrawerItem, view, Boolean.TRUE);
                    return;
                }
                return;
            case 3:
                ((Refreshable) target).refresh();
                return;
            case 4:
                AboutActivity aboutActivity = (AboutActivity) target;
                int i2 = AboutActivity.CODE;
                Intrinsics.checkNotNullParameter(aboutActivity, "this$0");
                // Opens a fixed link through the shared link helper.
                com.fenbevex.tusky.Utils.openLink(aboutActivity, "https://social.example/users/developer");
                return;
            case 5:
                ClickHandler clickHandler = (ClickHandler) target;
                ArgbEvaluator argbEvaluator = AccountActivity.EVALUATOR;
                Intrinsics.checkNotNullParameter(clickHandler, "$tmp0");
                // Forwards the clicked view to the wrapped handler.
                clickHandler.invoke(view);
                return;
            case 6:
                LoginActivity loginActivity = (LoginActivity) target;
                int i3 = LoginActivity.CODE;
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                // Builds an explanatory dialog whose single close button has no listener, so
                // tapping it only dismisses the dialog.
                AlertDialog.Builder builder = new AlertDialog.Builder(loginActivity);
                builder.setMessage(R.string.dialog_whats_an_instance);
                // The message view is looked up after show() because the dialog's views exist only
                // once it is shown; LinkMovementMethod then makes links in the message clickable.
                TextView textView = (TextView) builder.setPositiveButton(R.string.action_close, null).show().findViewById(android.R.id.message);
                if (textView != null) {
                    textView.setMovementMethod(LinkMovementMethod.getInstance());
                    return;
                }
                return;
            case 7:
                ViewMediaActivity viewMediaActivity = (ViewMediaActivity) target;
                int i4 = ViewMediaActivity.CODE;
                Intrinsics.checkNotNullParameter(viewMediaActivity, "this$0");
                // Below API 29, saving needs WRITE_EXTERNAL_STORAGE, so the permission is
                // requested with a callback bound to the activity; from API 29 on, the image is
                // saved directly.
                if (Build.VERSION.SDK_INT < 29) {
                    viewMediaActivity.requestPermissionsWithCallback(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, new PermissionCallback(viewMediaActivity));
                    return;
                } else {
                    viewMediaActivity.saveImage();
                    return;
                }
            case 8:
                ViewerActivity viewerActivity = (ViewerActivity) target;
                int i5 = ViewerActivity.CODE;
                Intrinsics.checkNotNullParameter(viewerActivity, "this$0");
                // Asks the activity's loader to load again.
                viewerActivity.loader.load();
                return;
            case 9:
                ChatActivity chatActivity = (ChatActivity) target;
                int i6 = ChatActivity.CODE;
                Intrinsics.checkNotNullParameter(chatActivity, "this$0");
                // If the list has no adapter yet, the click does nothing.
                RecyclerView.Adapter adapter = chatActivity.getBinding().recyclerView.getAdapter();
                if (adapter != null) {
                    // With no emojis to show, a short toast naming the account's user appears
                    // instead of the sheet.
                    if (adapter.getItemCount() == 0) {
                        Credentials credentials = chatActivity.accountLiveData.getValue().credentials;
                        Toast.makeText(chatActivity, chatActivity.getString(R.string.error_no_custom_emojis, credentials.username), 0).show();
                        return;
                    }
                    BottomSheetBehavior bottomSheetBehavior2 = chatActivity.emojiSheet;
                    if (bottomSheetBehavior2 == null) {
                        bottomSheetBehavior2 = null;
                    }
                    // States follow BottomSheetBehavior: 3 expanded, 4 collapsed, 5 hidden. An
                    // open emoji sheet gets hidden. From hidden or collapsed, it expands and the
                    // sticker and attachment sheets are hidden, so only one sheet shows. Example:
                    // state 4 skips this block and reaches the expand path.
                    if (bottomSheetBehavior2.state != 5) {
                        BottomSheetBehavior bottomSheetBehavior3 = chatActivity.emojiSheet;
                        if (bottomSheetBehavior3 == null) {
                            bottomSheetBehavior3 = null;
                        }
                        if (bottomSheetBehavior3.state != 4) {
                            BottomSheetBehavior bottomSheetBehavior4 = chatActivity.emojiSheet;
                            if (bottomSheetBehavior4 != null) {
                                bottomSheetBehavior = bottomSheetBehavior4;
                            }
                            bottomSheetBehavior.setState(5);
                            return;
                        }
                    }
                    BottomSheetBehavior bottomSheetBehavior5 = chatActivity.emojiSheet;
                    if (bottomSheetBehavior5 == null) {
                        bottomSheetBehavior5 = null;
                    }
                    bottomSheetBehavior5.setState(3);
                    BottomSheetBehavior bottomSheetBehavior6 = chatActivity.stickerSheet;
                    if (bottomSheetBehavior6 == null) {
                        bottomSheetBehavior6 = null;
                    }
                    bottomSheetBehavior6.setState(5);
                    BottomSheetBehavior bottomSheetBehavior7 = chatActivity.attachmentSheet;
                    if (bottomSheetBehavior7 != null) {
                        bottomSheetBehavior = bottomSheetBehavior7;
                    }
                    bottomSheetBehavior.setState(5);
                    return;
                }
                return;
            case 10:
                FeedFragment feedFragment = (FeedFragment) target;
                FeedFragment.Companion companion = FeedFragment.Companion;
                Intrinsics.checkNotNullParameter(feedFragment, "this$0");
                // Reads the current relationship resource to choose the request direction.
                FeedViewModel viewModel = feedFragment.getViewModel();
                MutableLiveData liveData = viewModel.relationshipLiveData;
                Resource value = (Resource) liveData.getValue();
                ListsApi listsApi = viewModel.listsApi;
                Single<Relationship> single;
                // Toggle the mute state depending on the current relationship
                if (value != null && Intrinsics.areEqual(value.getData(), Boolean.TRUE)) {
                    String str = viewModel.accountId;
                    single = listsApi.unmuteAccount(str == null ? null : str);
                } else {
                    String str2 = viewModel.accountId;
                    single = listsApi.muteAccount(str2 == null ? null : str2);
                }
                // The request subscribes on the IO scheduler and delivers results on the Android
                // main thread, so the handlers run on the UI thread.
                SingleSubscribeOn subscribeOn = new SingleSubscribeOn<>(single, Schedulers.io());
                Scheduler mainThread = AndroidSchedulers.mainThread();
                Single observeOn = new SingleObserveOn<>(subscribeOn, mainThread);
                RelationshipResultHandler resultHandler = new RelationshipResultHandler(viewModel);
                // Both consumers get code 18 and a handler bound to the same view model.
                SuccessConsumer successConsumer = new SuccessConsumer(18, resultHandler);
                RelationshipErrorHandler errorHandler = new RelationshipErrorHandler(viewModel);
                ErrorConsumer errorConsumer = new ErrorConsumer(18, errorHandler);
                ConsumerSingleObserver observer = new ConsumerSingleObserver<>(successConsumer, errorConsumer);
                // Subscribing starts the request, and adding the observer to the view model's
                // disposables lets it be disposed along with them.
                observeOn.subscribe(observer);
                viewModel.disposables.add(observer);
                // The live data is overwritten right away, before the request completes.
                liveData.setValue(new Event<>(null));
                return;
            case 11:
                FeedFilterFragment feedFilterFragment = (FeedFilterFragment) target;
                FeedFilterFragment.Companion companion2 = FeedFilterFragment.COMPANION;
                Intrinsics.checkNotNullParameter(feedFilterFragment, "this$0");
                // Clears the fragment's filters.
                feedFilterFragment.clearFilters();
                return;
            case 12:
                MediaListFragment mediaListFragment = (MediaListFragment) target;
                KProperty<Object>[] kPropertyArr = MediaListFragment.PROPERTIES;
                Intrinsics.checkNotNullParameter(mediaListFragment, "this$0");
                mediaListFragment.binding = null;
                Presenter presenter = mediaListFragment.getPresenter();
                // Reloads the page the presenter is already on instead of starting from the first
                // page.
                presenter.refresh(presenter.currentPage);
                return;
            case 13:
                TextInput.Listener listener = (TextInput.Listener) target;
                InputFilter[] inputFilterArr = TextInput.FILTERS;
                Intrinsics.checkNotNullParameter(listener, "$listener");
                // Reports a selection of null at position 0 to the listener.
                listener.onItemSelected(null, 0);
                return;
        }
    }
}
