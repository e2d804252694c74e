/*
 * A search suggestion that holds either plain text or a content object, each with a type string;
 * whichever constructor is used decides which one is set.
 */
package com.bradeza.android.adapter;

public class SearchSuggestionElement<Type> {

    private String type;
    private String text;
    private Type content;

    public String getText() {
        return text;
    }

    public SearchSuggestionElement(){

    }

    public Type getContent() {
        return content;
    }

    /**
     * The text field is left null here.
     */
    public SearchSuggestionElement(Type content, String type) {
        this.content = content;
        this.type = type;
    }

    public SearchSuggestionElement(String text, String type) {
        this.text = text;
        this.type = type;

    }

    public String getType() {
        return type;
    }

}
