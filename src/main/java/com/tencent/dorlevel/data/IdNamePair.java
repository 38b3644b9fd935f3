package com.tencent.dorlevel.data;

/**
 * One user the signed-in user follows, kept in table "ATTENTION_USER_DATA" (see
 * AttentionUserDataDao): name holds the followed user's uid (column UID).
 */
public class IdNamePair {
    private Long id;
    private String name;

    public IdNamePair() {
    }

    public IdNamePair(Long id, String name) {
        this.id = id;
        this.name = name;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "IdNamePair(id=" + id + ", name=" + name + ")";
    }
}
