/*
 * Shows the server's message after a password reset request, rendered from HTML. Two controls, the
 * reset button and the next menu item, both open the login screen chosen by
 * ReturnActivity.getLogin and then close this screen.
 */
package com.soldedor.midasprincipal.auth.newforgotpword;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.BaseActivity;
import com.soldedor.midasprincipal.util.ReturnActivity;

import butterknife.BindView;
import butterknife.OnClick;

public class ForgotNextActivity extends BaseActivity {

    @BindView(R.id.next_menu)
    TextView next;

    @BindView(R.id.reset)
    Button reset;

    @BindView(R.id.viewmsg)
    TextView viewmsg;

    @Override
    public int myLayout() {
        return R.layout.activity_forgot_next;
    }
    @Override
    public void activityCreated() {
        pageTitle("Reset My Password", null, true);

        Spanned msgs;
        // SDK_INT above M means API 24 or later, where the flags variant of fromHtml exists. Older
        // releases use the three-argument form with no image getter or tag handler.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            msgs = Html.fromHtml(getIntent().getStringExtra("msg"), Html.FROM_HTML_MODE_LEGACY);
        } else {
            msgs = Html.fromHtml(getIntent().getStringExtra("msg"), null, null);
        }

        viewmsg.setText(msgs);

        next.setVisibility(View.VISIBLE);

    }

    /**
     * Closing the screen ends it without opening any other screen.
     */
    @Override
    public void endActivity() {
        finish();
    }

    /**
     * Both handlers do the same thing, so the button and the menu item behave alike. Finishing
     * removes this screen from the back stack.
     */
    @OnClick(R.id.reset)
    public void reset() {
        startActivity(new Intent(ForgotNextActivity.this, ReturnActivity.getLogin(ForgotNextActivity.this)));
        finish();
    }

    @OnClick(R.id.next_menu)
    public void resets() {
        startActivity(new Intent(ForgotNextActivity.this, ReturnActivity.getLogin(ForgotNextActivity.this)));
        finish();
    }

    @Override
    public Activity getActivityContext() {
        return this;
    }
}
