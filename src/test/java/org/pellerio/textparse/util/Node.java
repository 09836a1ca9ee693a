/*
 * A test bean with a String name, a nested Person, an Object array and a link to another Node.
 * These let tests reach dotted paths through next, dump nested beans and arrays, and build a cycle
 * by pointing next at the node itself.
 */
package org.pellerio.textparse.util;

/**
 * Test bean holding a nested bean, an array and a link to another Node.
 */
public class Node {

    private String name;
    private Person person;
    private Object[] items;
    /**
     * Left null in a new Node, so the path "next.name" fails there; it is set to the node itself
     * for the cycle test.
     */
    private Node next;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Person getPerson() {
        return person;
    }

    public void setPerson(Person person) {
        this.person = person;
    }

    public Object[] getItems() {
        return items;
    }

    public void setItems(Object[] items) {
        this.items = items;
    }

    public Node getNext() {
        return next;
    }

    public void setNext(Node next) {
        this.next = next;
    }
}
