/*
 * Shows the trade warning as an AlertDialog with two buttons. Either press closes the dialog, and
 * 不再提示 also stores false under the SP key show_tip.
 */
package com.quasanex.app.huov8.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.liang530.log.SP;

/**
 * The trade tip: 知道了 closes it, 不再提示 also stops it from showing again.
 */
public class DealSaleTipDialogFragment extends DialogFragment {

    public static DealSaleTipDialogFragment newInstance() {
        return new DealSaleTipDialogFragment();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // 知道了 has no listener because AlertDialog dismisses itself after any button press.
        return new AlertDialog.Builder(getActivity())
                .setTitle("交易提示")
                .setMessage("账号买卖请在平台内完成，平台担保交易，切勿私下转账。")
                .setPositiveButton("知道了", null)
                .setNegativeButton("不再提示", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Written before the dialog closes; nothing in this class reads the key
                        // back, so whether the tip shows is decided elsewhere.
                        SP.putBoolean("show_tip", false);
                    }
                })
                .create();
    }
}
