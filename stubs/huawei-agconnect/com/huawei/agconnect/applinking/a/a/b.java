package com.huawei.agconnect.applinking.a.a;

/**
 * Stand-in for an App Linking SDK internal class (not served) that the project's a_2 builds: the
 * six values of the row that AppGallery's content provider gives for this app, kept as given.
 */
class b {

    private final String first;
    private final long second;
    private final long third;
    private final long fourth;
    private final String fifth;
    private final String sixth;

    b(String first, long second, long third, long fourth, String fifth, String sixth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
    }
}
