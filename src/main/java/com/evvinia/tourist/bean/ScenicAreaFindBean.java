/*
 * A section entry whose only constructor forwards the header flag and header text to
 * SectionEntity.
 */
package com.evvinia.tourist.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

public class ScenicAreaFindBean extends SectionEntity {

    public ScenicAreaFindBean(boolean isHeader, String header) {
        super(isHeader, header);
    }
}
