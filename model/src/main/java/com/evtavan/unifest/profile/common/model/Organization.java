package com.evtavan.unifest.profile.common.model;

import com.evtavan.xtrip.common.model.BaseEntity;

/**
 * Organization profile. It adds nothing to BaseProfile: its code and disabled flag are all that is
 * read of it.
 */
public class Organization extends BaseProfile{

    private static final long serialVersionUID = 1L;

    public Organization(){
    }
    public Organization(String uid){
        super(uid);
    }

    // Factory used by the framework to create a blank instance that carries the given uid.
    public BaseEntity newInstance(String uid) {
        return new Organization(uid);
    }
}
