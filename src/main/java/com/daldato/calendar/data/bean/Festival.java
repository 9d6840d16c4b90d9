/*
 * Mutable bean of eight string fields, each with its own getter and setter. Nothing in this class
 * assigns meaning to the fields, so their content depends entirely on whatever fills the bean.
 * Festivals groups lists of these beans under string keys.
 */
package com.daldato.calendar.data.bean;

public class Festival {


    public String J;
    public String K;
    public String L;
    public String P;
    public String R;
    public String T;
    public String V;
    public String Y;

    public String getJ() {
        return J;
    }

    public String getK() {
        return K;
    }

    public String getL() {
        return L;
    }

    public String getP() {
        return P;
    }

    public String getR() {
        return R;
    }

    public String getT() {
        return T;
    }

    public String getV() {
        return V;
    }

    public String getY() {
        return Y;
    }

    public void setJ(String J) {
        this.J = J;
    }

    public void setK(String K) {
        this.K = K;
    }

    public void setL(String L) {
        this.L = L;
    }

    public void setP(String P) {
        this.P = P;
    }

    public void setR(String R) {
        this.R = R;
    }

    public void setT(String T) {
        this.T = T;
    }

    public void setV(String V) {
        this.V = V;
    }

    public void setY(String Y) {
        this.Y = Y;
    }
}
