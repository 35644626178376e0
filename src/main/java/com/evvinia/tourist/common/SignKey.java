/*
 * Holds one RSA key as Base64 text, with no methods or state; the adjacent literals are joined by
 * the compiler into a single string, so the line breaks carry no meaning.
 */
package com.evvinia.tourist.common;

/**
 * The RSA private key (PKCS#8, Base64) that signs requests for this project's backend stand-in; its
 * public key is stubs/server/sign_public_key.txt.
 */
public class SignKey {
    /**
     * A static final String built only from literals is a compile-time constant, so code reading
     * it may have the value inlined and must be recompiled when it changes; the text has to be
     * Base64-decoded before it can be parsed as a PKCS#8 key.
     */
    public static final String PRIVATE_KEY =
            "MIIKkwJCZCQYYknrdnlX9i4GESQEHPBNMtActbYmUuUOFqAULUjkhBpx2u6znla5hUQuGMuB4Zd8" +
            "cIpl8D83/ZQmgpceSxPzDVTWUGcTSUj61+1O262AHMo3Cp09iwcszQKavBzfiSR2lYyYaH3jMSHQ" +
            "zSrdjm9eL5s/AYeFFWKSbjI8mzeMP6pVRNiSZ4uoRaootTwEBXdmUPRjkS9gVISr127oUqPQWZYF" +
            "gYBZFSaHyEUERT5VJgTKnHQROyZBwUAFi/zow2iFkFGYUAu8Hn2jfcI15kSmC4cydD9P7FMPiAEs" +
            "jSyGMoAY0UmDhTfY6GwQDgGLm0jGWz+QCOR12BSCANmFhs4/8gSca5YsIyoGP1Je3jc2bNAeP5u2" +
            "g+zL7570FJvBgLPfTA9yPPOMUF1j07K2aXoxUBTgFTBuLQPnyJVEB2T73L8yGPgKq91mlsX5NjMr" +
            "AE3ZUtN9sDMqfafhc/BsV5pvzzon2mcusZ3MMQXkaOd1dBA1ZrX1USe+9pFpRjumrTSd884lMVwr" +
            "VNXo5Yl8ciCCU1fpWEzYp3mK+E0nO0BLG6o9zksdGAJ9qZwbEaICwOEQgaPDi+n9b+SH5oNCKg93" +
            "adtfOGFkaVjz97flRQfAxbGB3P5SmYMTZV8+kkNNFGo3P0n6Q0CJpm2tZbpFOhSHu7vzc/L2spR/" +
            "DbztM7sv1AVvotLtSIMRehPikEQmKmRjPXAL6jc5aoiCZDPDc1WqkRMBPF+2DyAtNxVUocWnhBSZ" +
            "ANjaCTUXgpS6BSyW+tRTwr/4JbS32dY1tY5WEJbxdBph0DJG3pKrqjC1LVeau2rjDbiksmcP1jcN" +
            "CdHfUyZLnsQ=";
}
