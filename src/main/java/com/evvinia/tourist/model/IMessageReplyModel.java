package com.evvinia.tourist.model;

/**
 * Empty contract for message replies.
 */
public interface IMessageReplyModel {
}
