package com.soldedor.midasprincipal.creation.comment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * "response" of getComments and of a posted comment: {"comments": [...]}.
 */
public class CommentResponse {

    @SerializedName("comments")
    @Expose
    private List<CommentObject> comments;

    public List<CommentObject> getComments() {
        return comments;
    }
}
