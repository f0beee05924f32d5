package com.garnerex.mailmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.garnerex.mailmaster.R;

/**
 * View binding of dialog_teenage (the main screen's teenage mode dialog), as view binding generates
 * it in a normal build: one final field a view with an id, found once by bind.
 */
public final class DialogTeenageBinding implements ViewBinding {
  public final LinearLayout root;
  public final TextView tvContent;
  public final TextView btnConfirm;
  public final TextView btnCancel;

  private DialogTeenageBinding(LinearLayout root, TextView tvContent, TextView btnConfirm, TextView btnCancel) {
    this.root = root;
    this.tvContent = tvContent;
    this.btnConfirm = btnConfirm;
    this.btnCancel = btnCancel;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static DialogTeenageBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.dialog_teenage, null, false));
  }

  public static DialogTeenageBinding bind(View view) {
    return new DialogTeenageBinding((LinearLayout) view, view.findViewById(R.id.tvContent),
        view.findViewById(R.id.btnConfirm), view.findViewById(R.id.btnCancel));
  }
}
