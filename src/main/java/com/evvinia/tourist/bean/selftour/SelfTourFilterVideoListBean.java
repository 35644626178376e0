/*
 * Declares a class with no fields or methods; instances carry no data.
 */
package com.evvinia.tourist.bean.selftour;

public class SelfTourFilterVideoListBean {
}
