/*
 * Handles each ApiResponse pushed to this LiveData observer by updating a ProfileFragment. LOADING
 * shows a progress dialog. SUCCESS stores the session and sets the logged-in flag. ERROR and
 * NO_INTERNET show snackbars anchored on the submit view. The session JSON goes through
 * PrefsHelper.INSTANCE.putString, while the logged-in flag is written through the static
 * PrefsHelper.preferences field, which each success reassigns. In both kinds, SUCCESS, ERROR,
 * SESSION_EXPIRED and NO_INTERNET each call hideProgress, so a dialog shown on LOADING is closed
 * by any of them.
 */
package app.home;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.Observer;

import com.app.khabargujarat.models.UserSessionBean;
import com.google.gson.Gson;
import com.khabargujarat.R;

import app.ui.ViewIds;
import app.common.PrefsHelper;
import app.common.ResultStatus;
import app.ui.LoginSessionTypeToken;
import app.network.response.ApiResponse;
import app.network.response.ResponseStatus;

// Both kinds store the returned session; kind 1 then fills the profile form.
public final class LoginObserver<T> implements Observer<T> {
  /**
   * Cast to ProfileFragment at every use, so any other object fails with ClassCastException on the
   * first response that carries a status.
   */
  public final Object target;

  /**
   * Fixed at construction and switched on for every emission.
   */
  public final int kind;

  public LoginObserver(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onChanged(Object it) {
    ResponseStatus status;
    // Target must be a ProfileFragment. Kind 1 parses with LoginSessionTypeToken and fills the form.
    // Kind 0 parses with UserSessionTypeToken, stays on screen and shows the server message as a
    // success. Any other kind throws.
    switch (kind) {
      case 1:
        // A null emission, or a response with no status, is ignored: nothing is shown or hidden.
        status = it != null ? ((ApiResponse) it).status : null;
        if (status == null) {
          break;
        }
        switch (status) {
          case LOADING:
            ((ProfileFragment) target).showProgress(((ProfileFragment) target)
                    .getString(R.string.progrss_please_wait), false);
            break;
          case SUCCESS:
            // Gson builds the bean from the raw data field and the bean is serialized again below,
            // so the stored string keeps only the fields that UserSessionBean maps.
            UserSessionBean userModel = new Gson()
                    .fromJson(((ApiResponse) it).data,
                            new LoginSessionTypeToken().getType());

            // getContext returns null once the fragment is detached; the explicit
            // NullPointerException stops the handler before anything is stored.
            Context context = ((ProfileFragment) target).getContext();
            if (context == null) {
              throw new NullPointerException();
            }
            PrefsHelper.INSTANCE.putString(context, "USER_SESSION", new Gson().toJson(userModel));
            // The static PrefsHelper.preferences is replaced with the AppPreference file on each
            // success, so other code reading that field sees this instance afterwards.
            PrefsHelper.preferences = ((ProfileFragment) target).getContext()
                    .getSharedPreferences("AppPreference", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = PrefsHelper.preferences.edit();
            editor.putBoolean("IS_LOGGED_IN", true);
            // apply makes the flag visible in memory at once but writes it to disk asynchronously.
            editor.apply();

            ((ProfileFragment) target).hideProgress();
            ((ProfileFragment) target).populateProfile();
            break;
          // In kind 1, error and no-internet also fill the form. The snackbar is requested after
          // filling the form.
          case ERROR:
            ((ProfileFragment) target).hideProgress();
            ((ProfileFragment) target).populateProfile();
            ((ProfileFragment) target).showSnackbar(
                    ((ProfileFragment) target).findCachedViewById(ViewIds.tvBordingSubmit),
                    ((ApiResponse) it).message, ResultStatus.ERROR);
            break;
          // Session expiry only dismisses the progress dialog here; no logout or message follows.
          case SESSION_EXPIRED:
            ((ProfileFragment) target).hideProgress();
            break;
          case NO_INTERNET:
            ((ProfileFragment) target).hideProgress();
            ((ProfileFragment) target).populateProfile();
            ((ProfileFragment) target).showSnackbar(
                    ((ProfileFragment) target).findCachedViewById(ViewIds.tvBordingSubmit),
                    "No internet connection", ResultStatus.ERROR);
            break;
          default:
            break;
        }
        break;

      case 0:
        status = it != null ? ((ApiResponse) it).status : null;
        if (status == null) {
          break;
        }
        switch (status) {
          case LOADING:
            ((ProfileFragment) target).showProgress(((ProfileFragment) target)
                    .getString(R.string.progrss_please_wait), false);

            break;
          case SUCCESS:
            // This is the same store sequence as kind 1, but the data is parsed with
            // UserSessionTypeToken. The form is not filled again.
            UserSessionBean userModel = new Gson()
                    .fromJson(((ApiResponse) it).data,
                            new UserSessionTypeToken().getType());

            Context context = ((ProfileFragment) target).getContext();
            if (context == null) {
              throw new NullPointerException();
            }
            PrefsHelper.INSTANCE.putString(context, "USER_SESSION", new Gson().toJson(userModel));
            PrefsHelper.preferences = ((ProfileFragment) target).getContext()
                    .getSharedPreferences("AppPreference", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = PrefsHelper.preferences.edit();
            editor.putBoolean("IS_LOGGED_IN", true);
            editor.apply();

            ((ProfileFragment) target).hideProgress();
            ((ProfileFragment) target).showSnackbar(
                    ((ProfileFragment) target).findCachedViewById(ViewIds.tvBordingSubmit),
                    ((ApiResponse) it).message, ResultStatus.SUCCESS);

            break;
          case ERROR:
            ((ProfileFragment) target).hideProgress();
            ((ProfileFragment) target).showSnackbar(
                    ((ProfileFragment) target).findCachedViewById(ViewIds.tvBordingSubmit),
                    ((ApiResponse) it).message, ResultStatus.ERROR);
            break;
          case SESSION_EXPIRED:
            ((ProfileFragment) target).hideProgress();
            break;
          case NO_INTERNET:
            ((ProfileFragment) target).hideProgress();
            ((ProfileFragment) target).showSnackbar(
                    ((ProfileFragment) target).findCachedViewById(ViewIds.tvBordingSubmit),
                    "No internet connection", ResultStatus.ERROR);
            break;
          default:
            break;
        }
        break;

      default:
        // Any kind other than 0 or 1 throws a NullPointerException through throw null on every
        // emission, null ones included, because the switch runs before the response is read.
        throw null;
    }
  }
}
