/*
 * Empty model class implementing ICommentReleaseModel with no members.
 */
package com.evvinia.tourist.model;

public class CommentReleaseModelImpl implements ICommentReleaseModel {
}
