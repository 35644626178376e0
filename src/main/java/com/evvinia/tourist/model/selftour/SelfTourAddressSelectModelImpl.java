package com.evvinia.tourist.model.selftour;

/**
 * Implements the empty address-selection contract; it holds no state and no methods.
 */
public class SelfTourAddressSelectModelImpl implements ISelfTourAddressSelectModel{

}
