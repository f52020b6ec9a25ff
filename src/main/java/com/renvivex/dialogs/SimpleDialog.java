/*
 * Builds a title-less dialog from a caller's title and message and sends each button tap to the
 * OnAnswerSelected callback before the dialog closes. The constructor only stores its arguments.
 * The text views are filled and the buttons wired in onCreate, once the layout exists.
 */
package com.renvivex.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvivex.tecmonterrey.R;

/**
 * Asks a yes-or-no question. Each button reports its answer to the listener and closes the dialog.
 */
public class SimpleDialog extends Dialog {

  public interface OnAnswerSelected {
    void OnOkSelected();

    void OnCancelSelected();
  }

  @BindView(R.id.okDialog) Button okButton;
  @BindView(R.id.cancelDialog) Button cancelButton;

  private String title;
  private String message;
  private OnAnswerSelected listener;

  public SimpleDialog(Context context, String title, String message, OnAnswerSelected listener) {
    super(context);
    this.title = title;
    this.message = message;
    this.listener = listener;
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // This must come before setContentView, because Android refuses window feature requests once
    // content has been added.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(R.layout.dialog_simple);
    // Binding has to follow setContentView, since the @BindView fields are looked up in the
    // inflated dialog_simple layout.
    ButterKnife.bind(this);
    ((TextView) ButterKnife.findById(this, R.id.titleDialog)).setText(title);
    ((TextView) ButterKnife.findById(this, R.id.messageDialog)).setText(message);
    okButton.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        // The callback runs before dismiss(). A null listener passed to the constructor would
        // throw here, on the first tap.
        listener.OnOkSelected();
        dismiss();
      }
    });
    cancelButton.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        listener.OnCancelSelected();
        dismiss();
      }
    });
  }
}
