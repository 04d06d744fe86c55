package app.common.core.callback;

import android.content.Intent;

import com.meldavan.guanggaolanjieweishi.model.CancleInfoBean;
import com.meldavan.guanggaolanjieweishi.model.XResult;
import com.meldavan.guanggaolanjieweishi.ui.AccountCancellationActivity;
import com.meldavan.guanggaolanjieweishi.ui.HelpAndFeedbackActivity;
import com.meldavan.guanggaolanjieweishi.view.CancellationDialog;

import app.network.JsonCallback;
import app.prefs.AppPrefs;
import app.util.AppUtils;
import retrofit2.Call;

/**
 * Answer to getCancelApplyInfo: a pending application opens its status screen, none offers the
 * cancellation dialog.
 */
public class CancelInfoCallback extends JsonCallback<XResult> {

    public final HelpAndFeedbackActivity activity;

    public CancelInfoCallback(HelpAndFeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Call<XResult> call, XResult data) {
        activity.hideLoading();
        CancleInfoBean info = data.convertObj(CancleInfoBean.class);
        if (info != null && !AppUtils.isEmptyText(info.getApplyTime())) {
            AppPrefs.getInstance().preferences.edit().putString("CANCEL_TIME", info.getApplyTime())
                    .putString("USER_PHONE", "" + info.getMobile()).apply();
            activity.startActivity(new Intent(activity, AccountCancellationActivity.class));
        } else {
            new CancellationDialog(activity, activity).show();
        }
    }

    @Override
    public void onError(String msg) {
        activity.hideLoading();
        activity.showToast(msg);
    }
}
