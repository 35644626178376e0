package com.evvinia.tourist.bean;

/**
 * One scenic tag of the tag list. No caller reads a field of it yet.
 */
public class ScenicTagBean {
}
