/*
 * Declares no operations, so it places no demands on implementers.
 */
package com.evvinia.tourist.model.selftour;

public interface ISelfTourReleaseStepOneModel {

}
