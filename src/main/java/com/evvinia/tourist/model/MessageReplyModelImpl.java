package com.evvinia.tourist.model;

/**
 * Declares no members of its own.
 */
public class MessageReplyModelImpl implements IMessageReplyModel{
}
