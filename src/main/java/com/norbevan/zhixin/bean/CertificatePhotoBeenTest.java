package com.norbevan.zhixin.bean;

/**
 * One certificate type, offered in the picker before certificate photos are uploaded.
 */
public class CertificatePhotoBeenTest {

    private String typeName;

    /**
     * Only the name is exposed; the type has no id.
     */
    public String getTypeName() {
        return typeName;
    }
}
