/*
 * Declares an empty class that has no fields, methods or supertype of its own.
 */
package com.evvinia.tourist.adapter;

public class MessageReplyAdapter {
}
