/*
 * Mutable Gson bean for a career entry added by hand, mapped to the JSON keys Name, Salary and
 * Agent, with a getter and setter for each field.
 */
package com.brideza.mydagong.mywork.bean;

import com.google.gson.annotations.SerializedName;

/**
 * A career entry the user added by hand (not a recruit of the platform).
 */
public class ThirdpartCareerInfo {
    @SerializedName("Name")
    private String name;
    /**
     * Salary is a whole int and stays 0 when the key is absent.
     */
    @SerializedName("Salary")
    private int salary;
    @SerializedName("Agent")
    private String agent;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSalary() {
        return salary;
    }

    public void setSalary(int salary) {
        this.salary = salary;
    }

    public String getAgent() {
        return agent;
    }

    public void setAgent(String agent) {
        this.agent = agent;
    }
}
