package com.app.khabargujarat;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.app.khabargujarat.MainActivity.LogoutHandler;

import androidx.appcompat.app.AlertDialog;

import app.common.PrefsHelper;

// clickType 0 closes the dialog, 1 logs the user out and clears the logged-in flag.
public final class LogoutClickListener implements View.OnClickListener {
  public final Object target;

  public final int clickType;

  public LogoutClickListener(int clickType, Object target) {
    this.clickType = clickType;
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    // Type 0 needs target to be an AlertDialog and type 1 a LogoutHandler. Any other clickType throws a
    // NullPointerException through throw null.
    switch (clickType) {
      case 0:
        ((AlertDialog) target).dismiss();
        break;
      case 1:
        ((LogoutHandler)target).activity.logoutAndRedirect(((LogoutHandler) target).activity, false);
        Context context = ((LogoutHandler) target).activity;
        // The logged-in flag is cleared only after logoutAndRedirect returns. apply() updates the
        // in-memory preferences at once and writes to disk in the background.
        PrefsHelper.preferences = context.getSharedPreferences("AppPreference", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = PrefsHelper.preferences.edit();
        editor.putBoolean("IS_LOGGED_IN", false);
        editor.apply();
        break;
      default:
        throw null;
    }
  }
}
