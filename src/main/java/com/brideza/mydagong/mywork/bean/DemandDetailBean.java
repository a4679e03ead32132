/*
 * Flat set of requirement values read from JSON: integer codes, two minimum heights, five Remark
 * strings and a "Return" string. Gson fills each field from the key in its annotation and leaves 0
 * or null for absent keys, so a 0 cannot be told apart from a missing key. The class does no
 * checking or conversion, and each getter returns the stored value as is.
 */
package com.brideza.mydagong.mywork.bean;

import com.google.gson.annotations.SerializedName;

public class DemandDetailBean {

    /**
     * Characters, Exam, Math, SmokeScar and Tattoo each pair with a String field whose name adds
     * Remark, holding text beside the integer code.
     */
    @SerializedName("Characters")
    private int Characters;
    @SerializedName("CharactersRemark")
    private String CharactersRemark;
    /**
     * CheckCriminal, Clothes, FaceRecognition, ForeignBodies, IDCardType, Physical and
     * Qualification carry only an integer code, with no Remark text beside them.
     */
    @SerializedName("CheckCriminal")
    private int CheckCriminal;
    @SerializedName("Clothes")
    private int Clothes;
    @SerializedName("Exam")
    private int Exam;
    @SerializedName("ExamRemark")
    private String ExamRemark;
    @SerializedName("FaceRecognition")
    private int FaceRecognition;
    /**
     * The two minimum heights are plain ints; the code records no unit and checks no range.
     */
    @SerializedName("FemaleMinHeight")
    private int FemaleMinHeight;
    @SerializedName("ForeignBodies")
    private int ForeignBodies;
    @SerializedName("IDCardType")
    private int IDCardType;
    @SerializedName("MaleMinHeight")
    private int MaleMinHeight;
    /**
     * Inside this class the field name Math obscures java.lang.Math, so any use of the library
     * class here must be written fully qualified.
     */
    @SerializedName("Math")
    private int Math;
    @SerializedName("MathRemark")
    private String MathRemark;
    @SerializedName("Physical")
    private int Physical;
    @SerializedName("Qualification")
    private int Qualification;
    @SerializedName("SmokeScar")
    private int SmokeScar;
    @SerializedName("SmokeScarRemark")
    private String SmokeScarRemark;
    @SerializedName("Tattoo")
    private int Tattoo;
    @SerializedName("TattooRemark")
    private String TattooRemark;
    /**
     * The key "Return" maps to the field vReturn, whose accessors are getVReturn and setVReturn.
     */
    @SerializedName("Return")
    private String vReturn;

    public int getCharacters() {
        return Characters;
    }

    /**
     * Gson sets fields by reflection, not through these setters, so logic added to a setter does
     * not run when JSON is read.
     */
    public void setCharacters(int Characters) {
        this.Characters = Characters;
    }

    public String getCharactersRemark() {
        return CharactersRemark;
    }

    public void setCharactersRemark(String CharactersRemark) {
        this.CharactersRemark = CharactersRemark;
    }

    public int getCheckCriminal() {
        return CheckCriminal;
    }

    public void setCheckCriminal(int CheckCriminal) {
        this.CheckCriminal = CheckCriminal;
    }

    public int getClothes() {
        return Clothes;
    }

    public void setClothes(int Clothes) {
        this.Clothes = Clothes;
    }

    public int getExam() {
        return Exam;
    }

    public void setExam(int Exam) {
        this.Exam = Exam;
    }

    public String getExamRemark() {
        return ExamRemark;
    }

    public void setExamRemark(String ExamRemark) {
        this.ExamRemark = ExamRemark;
    }

    public int getFaceRecognition() {
        return FaceRecognition;
    }

    public void setFaceRecognition(int FaceRecognition) {
        this.FaceRecognition = FaceRecognition;
    }

    public int getFemaleMinHeight() {
        return FemaleMinHeight;
    }

    public void setFemaleMinHeight(int FemaleMinHeight) {
        this.FemaleMinHeight = FemaleMinHeight;
    }

    public int getForeignBodies() {
        return ForeignBodies;
    }

    public void setForeignBodies(int ForeignBodies) {
        this.ForeignBodies = ForeignBodies;
    }

    public int getIDCardType() {
        return IDCardType;
    }

    public void setIDCardType(int IDCardType) {
        this.IDCardType = IDCardType;
    }

    public int getMaleMinHeight() {
        return MaleMinHeight;
    }

    public void setMaleMinHeight(int MaleMinHeight) {
        this.MaleMinHeight = MaleMinHeight;
    }

    public int getMath() {
        return Math;
    }

    public void setMath(int Math) {
        this.Math = Math;
    }

    public String getMathRemark() {
        return MathRemark;
    }

    public void setMathRemark(String MathRemark) {
        this.MathRemark = MathRemark;
    }

    public int getPhysical() {
        return Physical;
    }

    public void setPhysical(int Physical) {
        this.Physical = Physical;
    }

    public int getQualification() {
        return Qualification;
    }

    public void setQualification(int Qualification) {
        this.Qualification = Qualification;
    }

    public int getSmokeScar() {
        return SmokeScar;
    }

    public void setSmokeScar(int SmokeScar) {
        this.SmokeScar = SmokeScar;
    }

    public String getSmokeScarRemark() {
        return SmokeScarRemark;
    }

    public void setSmokeScarRemark(String SmokeScarRemark) {
        this.SmokeScarRemark = SmokeScarRemark;
    }

    public int getTattoo() {
        return Tattoo;
    }

    public void setTattoo(int Tattoo) {
        this.Tattoo = Tattoo;
    }

    public String getTattooRemark() {
        return TattooRemark;
    }

    public void setTattooRemark(String TattooRemark) {
        this.TattooRemark = TattooRemark;
    }

    public String getVReturn() {
        return vReturn;
    }

    public void setVReturn(String Return) {
        this.vReturn = Return;
    }
}
