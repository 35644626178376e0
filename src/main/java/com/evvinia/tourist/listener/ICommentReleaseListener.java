/*
 * Standalone callback for publishing a note comment, returning the comment id and reply data, or
 * an error.
 */
package com.evvinia.tourist.listener;

public class ICommentReleaseListener {

    public interface ReleaseNoteComment{
        void onReleaseNoteCommentSuccess(String commentId,String data);
        void onReleaseNoteCommentFaild(String error);
    }
}
