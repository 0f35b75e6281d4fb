/*
 * Compound view that shows an error message next to an icon, inflated from the error_view layout.
 * Both constructors run the same setup, after which callers set the text with setError and the
 * icon either by a one-letter type code through setType or directly by drawable resource id
 * through setImage.
 */
package com.soldedor.midasprincipal.util.customView;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.util.L;
import com.soldedor.midasprincipal.util.TypefaceHelper;

public class ErrorView extends RelativeLayout {
    ImageView erricon;
    TextView errtxt;
    View rootView;

    public ErrorView(Context context)
    {
        super(context);
        init(context);
    }
    public ErrorView(Context context, AttributeSet attrs)
    {
        super (context,attrs);
        init(context);
    }

    /**
     * Inflates the layout with this view as parent, so its children become children of this
     * RelativeLayout and can be found from rootView.
     */
    private void init(Context context)
    {
        rootView = inflate(context, R.layout.error_view, this);
        erricon = (ImageView)rootView.findViewById(R.id.erricon);
        errtxt=(TextView)rootView.findViewById(R.id.errtxt);
        errtxt.setTypeface(TypefaceHelper.getRegular(context));
    }

    public void setError(String error)
    {
        errtxt.setText(error);
    }

    /**
     * Only "N" selects the no-connection drawable; "D", "S", "T" and any other code, including
     * unknown ones, fall through to the generic error drawable.
     */
    public void setType(String imgtxt)
    {
        L.d(imgtxt);
        switch (imgtxt){
            case "D":
                erricon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.err));
                break;

            case "S":
                erricon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.err));
                break;
            case "N":
                erricon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.noconection));
                break;
            case "T":
                 erricon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.err));
                break;
            default:
                erricon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.err));
                break;
        }
    }
    /**
     * The argument must be a drawable resource id; it is resolved through this view's resources.
     */
    public void setImage(int icon)
    {
        erricon.setImageDrawable(getResources().getDrawable(icon));
    }
}
