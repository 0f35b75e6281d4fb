/*
 * Supplies the new-post settings to NewCreationCommon: the title, a single space passed to
 * setStory and returned as the creation id, and the post menu.
 */
package com.soldedor.midasprincipal.creation.addnew;

import com.soldedor.midasprincipal.R;

public class AddNewCreationActivity extends NewCreationCommon {


    @Override
    public void settitle() {
        pageTitle("Post your creation or review",null,true);
        setStory(" ");
    }

    @Override
    public String getCreationId() {
        return " ";
    }

    @Override
    public int getmenu() {
        return R.menu.postmenu;
    }


}
