package com.evvinia.tourist.activity;

/**
 * 记录 (the me tab's "record" entry): a new note starts from choosing a template, so this is
 * the template screen under the name MeFragment starts it by.
 */
public class NewNoteActivity extends TravelNewBuiltActivity {
}
