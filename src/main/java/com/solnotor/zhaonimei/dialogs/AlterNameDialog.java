/*
 * Shows the current name and an input box, and on confirm hands the typed text to a listener
 * unless it matches the current name. initViews runs from the constructor and fills the name
 * label, so the bound views must already exist by then. Confirm clears the input and dismisses;
 * the close button only dismisses.
 */
package com.solnotor.zhaonimei.dialogs;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chiyang.baselib.base.BaseDialog;
import com.chiyang.baselib.util.ToastUtil;
import com.solnotor.zhaonimei.R;
import com.solnotor.zhaonimei.game.SoundManager;

public class AlterNameDialog extends BaseDialog {

    @BindView(R.id.iv_closed)
    ImageView ivClosed;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.tv_sure)
    TextView tvSure;

    /**
     * Name shown on open and compared against the input, so an unchanged name is rejected.
     */
    private String originalName;

    private OnNameAlteredListener nameListener;
    private Context context;
    private SoundManager soundManager;

    public AlterNameDialog(@NonNull Context context, String originalName, SoundManager soundManager) {
        super(context);
        this.originalName = originalName;
        this.context = context;
        this.soundManager = soundManager;
        initViews();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_alter_name;
    }

    @Override
    public void initData() {
    }

    private void initViews() {
        tvName.setText(originalName);
    }

    @OnClick({R.id.iv_closed, R.id.tv_sure})
    void onClick(View view) {
        soundManager.playSoundEffect(context, 0);
        switch (view.getId()) {
            case R.id.iv_closed:
                dismiss();
                break;
            case R.id.tv_sure:
                if (nameListener != null) {
                    String newName = edtName.getText().toString();
                    // The comparison is exact and case-sensitive, so "Tom" against "tom" passes. A
                    // rejected name keeps the dialog open with its text intact.
                    if (newName.equals(originalName)) {
                        ToastUtil.showAppToast("新名字不能与原名字一样");
                        return;
                    }
                    // The input is read a second time here, giving the same text as newName.
                    nameListener.onNameAltered(edtName.getText().toString());
                }
                // Runs even when no listener is set, so confirm always closes the dialog unless
                // the name was rejected above.
                edtName.setText("");
                dismiss();
                break;
        }
    }

    public void setOnNameAlteredListener(OnNameAlteredListener listener) {
        this.nameListener = listener;
    }

    public interface OnNameAlteredListener {
        void onNameAltered(String newName);
    }
}
