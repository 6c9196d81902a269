package hsh.anzh.jb;

import java.util.ArrayList;

/** A popup menu's items: ids and titles in order. */
public class rg_cchxx {

    final ArrayList<Integer> ids = new ArrayList<>();
    final ArrayList<String> titles = new ArrayList<>();

    /** Adds an item at pos (-1 appends). */
    public void addItem(int id, String title, int pos) {
        if (pos == -1) {
            pos = ids.size();
        }
        ids.add(pos, id);
        titles.add(pos, title);
    }
}
