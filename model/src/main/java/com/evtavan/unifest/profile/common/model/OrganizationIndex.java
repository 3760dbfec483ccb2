/*
 * Holds the searchable fields of one organization as plain members, each with a getter and, except
 * the name, a setter. getValue serves five of them by member id: code, disabled, name, inn and
 * kpp. Source, navigationKey and modified are kept beside them but are read only through their
 * getters.
 */
package com.evtavan.unifest.profile.common.model;

import com.evtavan.xtrip.common.l10n.model.L10nString;
import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityReference;

import java.util.Date;

/**
 * Searchable fields of an organization, built by OrganizationIndexData.toIndex, with the source
 * entity it was taken from.
 */
public class OrganizationIndex extends BaseEntity{

    private static final long serialVersionUID = 1L;
    private  String code;
    private  boolean disabled;
    // Starts as an empty L10nString and has no setter, so it is never null.
    private final L10nString name=new L10nString();
    private  String inn;
    private  String kpp;
    private  EntityReference source;
    private  String navigationKey;
    private  Date modified;


    public  String   getCode(){
        return code;
    }

    public  void setCode(String value){
        code = value;
    }


    public  boolean isDisabled(){
        return disabled;
    }

    public  void setDisabled(boolean value){
        disabled = value;
    }


    /**
     * Returns the field itself rather than a copy, so a caller fills or changes the name in place;
     * with no setter, this is the only way to change it.
     */
    public  L10nString getName(){
        return name;
    }


    public  String   getInn(){
        return inn;
    }

    public  void setInn(String value){
        inn = value;
    }


    public  String   getKpp(){
        return kpp;
    }

    public  void setKpp(String value){
        kpp = value;
    }


    public  EntityReference getSource(){
        return source;
    }

    public  void setSource(EntityReference value){
        source = value;
    }


    public  String   getNavigationKey(){
        return navigationKey;
    }

    public  void setNavigationKey(String value){
        navigationKey = value;
    }


    public  Date getModified(){
        return modified;
    }

    public  void setModified(Date value){
        modified = value;
    }


    /**
     * The uid is the only constructor argument, so every index is created with its uid known.
     */
    public OrganizationIndex(String uid){
        super(uid);
    }

    /**
     * Gives a new index that has only the uid set: strings and dates are null, disabled is false,
     * and name is a fresh empty L10nString.
     */
    public BaseEntity newInstance(String uid) {
        return new OrganizationIndex(uid);
    }

    @Override
    public Object getValue(String memberId) {
        // The indexed members only; unknown ids are passed to the superclass.
        switch (memberId){
            case "code":
                return code;
            case "disabled":
                // The primitive is autoboxed, so callers get a Boolean, never null.
                return disabled;
            case "name":
                return name;
            case "inn":
                return inn;
            case "kpp":
                return kpp;
            // Ids such as "source", "navigationKey" and "modified" also land here, since this
            // switch does not list them.
            default:
                return super.getValue(memberId );
        }
    }
}
