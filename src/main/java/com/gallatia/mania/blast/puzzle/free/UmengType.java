/*
 * Two constants, NORMAL and GAME, each carrying the int code 0 or 1 that getType returns.
 */
package com.gallatia.mania.blast.puzzle.free;

public enum UmengType {
    NORMAL(0),GAME(1);

    private int type = 0;

    UmengType(int type){
        this.type = type;
    }

    public int getType(){return type;}
}
