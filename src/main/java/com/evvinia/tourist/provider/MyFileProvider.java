/*
 * Subclasses the AndroidX FileProvider and adds no behaviour of its own.
 */
package com.evvinia.tourist.provider;

import androidx.core.content.FileProvider;

public class MyFileProvider extends FileProvider {

}
