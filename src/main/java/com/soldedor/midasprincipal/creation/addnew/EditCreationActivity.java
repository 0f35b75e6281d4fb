/*
 * Prefills the shared creation form from extras describing an existing post. settitle sets the
 * text, the image, the photo edit flags, the setStory category and the audience label shown in
 * viewuser, and stores the "displayto" extra in share. getCreationId returns the "creationid"
 * extra, resetting share to a space when it still refers to the same extra object.
 */
package com.soldedor.midasprincipal.creation.addnew;

import android.view.View;

import com.soldedor.midasprincipal.R;

public class EditCreationActivity extends NewCreationCommon {
    String tempshare=" ";
    @Override
    public void settitle() {
        pageTitle("Edit your creation",null,true);
        post_text.setText(getIntent().getStringExtra("textpost"));
        try{
            post_image.setImageURI(getIntent().getStringExtra("photo"));


            // A photo string longer than four characters counts as an existing image: delete is
            // shown and the URL is kept in imageurl. A missing extra lands in the catch, which
            // clears isfileedit but leaves del_image's visibility alone.
            if(getIntent().getStringExtra("photo").length() > 4){
                isfileedit = true;
                del_image.setVisibility(View.VISIBLE);
                imageurl = getIntent().getStringExtra("photo");
            }else {
                isfileedit = false;
                del_image.setVisibility(View.GONE);
            }

        }catch (NullPointerException n){
            isfileedit =false;
        }
        share = getIntent().getStringExtra("displayto");
        try{
            // If setStory throws NullPointerException, the category falls back to "DRAWING".
            setStory(getIntent().getStringExtra("cat"));
        }catch (NullPointerException n){
            setStory("DRAWING");
        }

        // Switching on a null String throws NullPointerException. Codes other than the three
        // listed show "All".
        switch (getIntent().getStringExtra("displayto")){
            case "ONLYME":
                viewuser.setText("Only Me");
                break;
            case "MYCLASS":
                viewuser.setText("My Class");
                break;
            case "MYSCHOOL":
                viewuser.setText("My School");
                break;
            default:
                viewuser.setText("All");
                break;
        }

        share = getIntent().getStringExtra("displayto");
    }

    @Override
    public String getCreationId() {
        // == compares references, not text, so share is reset to a single space only when it is
        // the very same object returned for the extra.
        if(share == getIntent().getStringExtra("displayto")){
            share=" ";
        }
        return getIntent().getStringExtra("creationid");
    }

    @Override
    public int getmenu() {
        return R.menu.savbemenu;
    }



}
