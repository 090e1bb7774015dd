/*
 * Routes a click to the activity held by a ScreenHost target: clickType 0 calls onNavigateUp, 1
 * calls onBackPressed, and any other value throws a NullPointerException through throw null.
 */
package app.news.core;

import android.view.View;

public final class BackClickListener implements View.OnClickListener {
  public final Object target;

  public final int clickType;

  public BackClickListener(int clickType, Object target) {
    this.clickType = clickType;
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    switch (clickType) {
      case 0:
        ((ScreenHost) target).activity.onNavigateUp();
        break;
      case 1:
        ((ScreenHost) target).activity.onBackPressed();
        break;
      default:
        throw null;
    }
  }
}
