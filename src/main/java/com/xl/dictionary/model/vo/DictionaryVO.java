/*
 * Bundles a word with a mixed list of entries.
 */
package com.xl.dictionary.model.vo;

import java.util.ArrayList;

public class DictionaryVO {
    public ArrayList<Object> getDefinitions() {
        return definitions;
    }

    public void setDefinitions(ArrayList<Object> definitions) {
        this.definitions = definitions;
        // The word must be set before the definitions for this to run. The first DefinitionVO in
        // the list supplies the word's pronunciation from its hyphenation field, and other entry
        // types are skipped.
        if (word != null) {
            for (Object object : definitions) {
                if (object instanceof DefinitionVO) {
                    word.setPronunciation(((DefinitionVO) object).hyphenation);
                    break;
                }
            }

        }
    }

    public ArrayList<Object> definitions;
    public WordVO word;
}
