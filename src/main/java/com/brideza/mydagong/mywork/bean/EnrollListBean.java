/*
 * One enrollment record read from JSON: an order ID, a step number, a phone and eight nested
 * objects, each a static nested class defined here. Gson builds the whole tree from one JSON
 * object, creating a nested object when its key is present and leaving the field null when it is
 * not. The class computes nothing; callers read the tree through getters and must null-check each
 * level, for example getRecruit() and then getSalaryInfo(), before going deeper. toString gives a
 * one-line text of the top level only.
 */
package com.brideza.mydagong.mywork.bean;

import com.google.gson.annotations.SerializedName;

public class EnrollListBean {

    /**
     * The field is named assignInfoBean but reads the key "AssignInfo"; its accessors follow the
     * field name.
     */
    @SerializedName("AssignInfo")
    private AssignInfoBean assignInfoBean;
    /**
     * When absent from the JSON, UserOrderID and OrderStep stay 0, the same as a real 0 sent by
     * the server.
     */
    @SerializedName("UserOrderID")
    private int UserOrderID;
    /**
     * OrderStep is an integer code kept as received; this class defines and checks no step values.
     */
    @SerializedName("OrderStep")
    private int OrderStep;
    /**
     * As a string, the phone keeps any leading zeros or symbols exactly as sent.
     */
    @SerializedName("Phone")
    private String phone;

    /**
     * Each of these object fields is null when its key is missing or JSON null, so every getter
     * for them can return null.
     */
    @SerializedName("Recruit")
    private RecruitBean Recruit;
    @SerializedName("PreCheckin")
    private PreCheckinBean PreCheckin;
    /**
     * DispatchOrder and DispatchOrderFlow are separate keys and separate objects; one can be
     * present while the other is null.
     */
    @SerializedName("DispatchOrder")
    private DispatchOrderBean DispatchOrder;
    @SerializedName("DispatchOrderFlow")
    private DispatchOrderFlowBean DispatchOrderFlow;
    @SerializedName("DistributeLabor")
    private DistributeLaborBean DistributeLabor;
    @SerializedName("Interview")
    private InterviewBean Interview;
    @SerializedName("WorkCard")
    private WorkCardBean WorkCard;

    /**
     * Nested classes are static so Gson can create them without an enclosing EnrollListBean
     * instance.
     */
    public static class AssignInfoBean {
        /**
         * AssignTime stays an unparsed string; any date handling is left to the caller.
         */
        @SerializedName("AssignTime")
        private String AssignTime;

        public String getAssignTime() {
            return AssignTime;
        }

        public void setAssignTime(String assignTime) {
            AssignTime = assignTime;
        }
    }

    /**
     * WorkCardBean holds two integer codes, a fail reason and an audit status, without mapping
     * their values to any meaning.
     */
    public static class WorkCardBean {
        @SerializedName("WCAuditFailReason")
        private int WCAuditFailReason;
        @SerializedName("AuditStatus")
        private int AuditStatus;

        public int getWCAuditFailReason() {
            return WCAuditFailReason;
        }

        public void setWCAuditFailReason(int WCAuditFailReason) {
            this.WCAuditFailReason = WCAuditFailReason;
        }

        public int getAuditStatus() {
            return AuditStatus;
        }

        public void setAuditStatus(int AuditStatus) {
            this.AuditStatus = AuditStatus;
        }
    }

    /**
     * toString lists the three scalars, then seven nested objects, and prints assignInfoBean last
     * even though it is declared first. The nested classes do not override toString, so each
     * non-null one prints as its class name and hash code and a null one as null. The phone is
     * wrapped in single quotes, so a null phone shows as 'null'.
     */
    @Override
    public String toString() {
        return "EnrollListBean{" +
                "UserOrderID=" + UserOrderID +
                ", OrderStep=" + OrderStep +
                ", phone='" + phone + '\'' +
                ", Recruit=" + Recruit +
                ", PreCheckin=" + PreCheckin +
                ", DispatchOrder=" + DispatchOrder +
                ", DispatchOrderFlow=" + DispatchOrderFlow +
                ", DistributeLabor=" + DistributeLabor +
                ", Interview=" + Interview +
                ", WorkCard=" + WorkCard +
                ", assignInfoBean=" + assignInfoBean +
                '}';
    }

    /**
     * Getters return the stored reference, so changes made through a returned nested object alter
     * this record.
     */
    public AssignInfoBean getAssignInfoBean() {
        return assignInfoBean;
    }

    /**
     * Setters replace the stored reference; passing null removes that nested object, and toString
     * then prints null for it.
     */
    public void setAssignInfoBean(AssignInfoBean assignInfoBean) {
        this.assignInfoBean = assignInfoBean;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getUserOrderID() {
        return UserOrderID;
    }

    public void setUserOrderID(int UserOrderID) {
        this.UserOrderID = UserOrderID;
    }

    public int getOrderStep() {
        return OrderStep;
    }

    public void setOrderStep(int OrderStep) {
        this.OrderStep = OrderStep;
    }

    public RecruitBean getRecruit() {
        return Recruit;
    }

    public void setRecruit(RecruitBean Recruit) {
        this.Recruit = Recruit;
    }

    public PreCheckinBean getPreCheckin() {
        return PreCheckin;
    }

    public void setPreCheckin(PreCheckinBean PreCheckin) {
        this.PreCheckin = PreCheckin;
    }

    public DispatchOrderBean getDispatchOrder() {
        return DispatchOrder;
    }

    public void setDispatchOrder(DispatchOrderBean DispatchOrder) {
        this.DispatchOrder = DispatchOrder;
    }

    public DispatchOrderFlowBean getDispatchOrderFlow() {
        return DispatchOrderFlow;
    }

    public void setDispatchOrderFlow(DispatchOrderFlowBean DispatchOrderFlow) {
        this.DispatchOrderFlow = DispatchOrderFlow;
    }

    public DistributeLaborBean getDistributeLabor() {
        return DistributeLabor;
    }

    public void setDistributeLabor(DistributeLaborBean DistributeLabor) {
        this.DistributeLabor = DistributeLabor;
    }

    public InterviewBean getInterview() {
        return Interview;
    }

    public void setInterview(InterviewBean Interview) {
        this.Interview = Interview;
    }

    public WorkCardBean getWorkCard() {
        return WorkCard;
    }

    public void setWorkCard(WorkCardBean WorkCard) {
        this.WorkCard = WorkCard;
    }

    /**
     * RecruitBean carries the recruit's ID, its name, an integer pay type and a nested SalaryInfo
     * that may itself be null.
     */
    public static class RecruitBean {

        @SerializedName("PayType")
        private int PayType;
        @SerializedName("RecruitID")
        private int RecruitID;
        /**
         * RecruitName and the other strings are null, not empty, when their keys are absent.
         */
        @SerializedName("RecruitName")
        private String RecruitName;
        @SerializedName("SalaryInfo")
        private SalaryInfoBean SalaryInfo;

        public int getPayType() {
            return PayType;
        }

        public void setPayType(int PayType) {
            this.PayType = PayType;
        }

        public int getRecruitID() {
            return RecruitID;
        }

        public void setRecruitID(int RecruitID) {
            this.RecruitID = RecruitID;
        }

        public String getRecruitName() {
            return RecruitName;
        }

        public void setRecruitName(String RecruitName) {
            this.RecruitName = RecruitName;
        }

        /**
         * getSalaryInfo may return null even when the Recruit object itself is present.
         */
        public SalaryInfoBean getSalaryInfo() {
            return SalaryInfo;
        }

        public void setSalaryInfo(SalaryInfoBean SalaryInfo) {
            this.SalaryInfo = SalaryInfo;
        }

        /**
         * SubsidyAmount is an integer while RecruitSalary is free text, so only the subsidy can be
         * used in arithmetic without parsing.
         */
        public static class SalaryInfoBean {

            @SerializedName("SubsidyAmount")
            private int SubsidyAmount;
            @SerializedName("RecruitSalary")
            private String RecruitSalary;

            /**
             * A missing "SubsidyAmount" reads as 0, indistinguishable from a subsidy of 0.
             */
            public int getSubsidyAmount() {
                return SubsidyAmount;
            }

            public void setSubsidyAmount(int SubsidyAmount) {
                this.SubsidyAmount = SubsidyAmount;
            }

            public String getRecruitSalary() {
                return RecruitSalary;
            }

            public void setRecruitSalary(String RecruitSalary) {
                this.RecruitSalary = RecruitSalary;
            }
        }
    }

    /**
     * PreCheckinBean keeps the address and time as strings exactly as received, and TitleType as
     * an integer code.
     */
    public static class PreCheckinBean {

        @SerializedName("PreCheckinAddress")
        private String PreCheckinAddress;
        @SerializedName("PreCheckinTime")
        private String PreCheckinTime;
        @SerializedName("TitleType")
        private int TitleType;

        public String getPreCheckinAddress() {
            return PreCheckinAddress;
        }

        public void setPreCheckinAddress(String PreCheckinAddress) {
            this.PreCheckinAddress = PreCheckinAddress;
        }

        public String getPreCheckinTime() {
            return PreCheckinTime;
        }

        public void setPreCheckinTime(String PreCheckinTime) {
            this.PreCheckinTime = PreCheckinTime;
        }

        public int getTitleType() {
            return TitleType;
        }

        public void setTitleType(int TitleType) {
            this.TitleType = TitleType;
        }
    }

    /**
     * DispatchOrderBean pairs its ID with the string AAddr, a carry time string and the integer
     * TogetherCount, each read as is.
     */
    public static class DispatchOrderBean {

        @SerializedName("DispatchOrderID")
        private int DispatchOrderID;
        @SerializedName("AAddr")
        private String AAddr;
        @SerializedName("CarryTime")
        private String CarryTime;
        @SerializedName("TogetherCount")
        private int TogetherCount;

        public int getDispatchOrderID() {
            return DispatchOrderID;
        }

        public void setDispatchOrderID(int DispatchOrderID) {
            this.DispatchOrderID = DispatchOrderID;
        }

        public String getAAddr() {
            return AAddr;
        }

        public void setAAddr(String AAddr) {
            this.AAddr = AAddr;
        }

        public String getCarryTime() {
            return CarryTime;
        }

        public void setCarryTime(String CarryTime) {
            this.CarryTime = CarryTime;
        }

        public int getTogetherCount() {
            return TogetherCount;
        }

        public void setTogetherCount(int TogetherCount) {
            this.TogetherCount = TogetherCount;
        }
    }

    /**
     * DispatchOrderFlowBean links an integer PickupMode to a Driver object, which is null when the
     * JSON has no "Driver" key.
     */
    public static class DispatchOrderFlowBean {

        @SerializedName("Driver")
        private DriverBean Driver;
        @SerializedName("PickupMode")
        private int PickupMode;

        public DriverBean getDriver() {
            return Driver;
        }

        public void setDriver(DriverBean Driver) {
            this.Driver = Driver;
        }

        public int getPickupMode() {
            return PickupMode;
        }

        public void setPickupMode(int PickupMode) {
            this.PickupMode = PickupMode;
        }

        /**
         * DriverBean stores the driver's ID, an integer DispatchStatus, and contact and vehicle
         * details as strings; Mobile and VehiclePlate are not validated.
         */
        public static class DriverBean {

            @SerializedName("DriverID")
            private int DriverID;
            @SerializedName("DispatchStatus")
            private int DispatchStatus;
            @SerializedName("Mobile")
            private String Mobile;
            @SerializedName("Name")
            private String Name;
            @SerializedName("VehicleColor")
            private String VehicleColor;
            @SerializedName("VehiclePlate")
            private String VehiclePlate;
            @SerializedName("VehicleType")
            private String VehicleType;

            /**
             * DriverID reads 0 when absent, and the class does not treat that value as a missing
             * driver.
             */
            public int getDriverID() {
                return DriverID;
            }

            public void setDriverID(int DriverID) {
                this.DriverID = DriverID;
            }

            public int getDispatchStatus() {
                return DispatchStatus;
            }

            public void setDispatchStatus(int DispatchStatus) {
                this.DispatchStatus = DispatchStatus;
            }

            public String getMobile() {
                return Mobile;
            }

            public void setMobile(String Mobile) {
                this.Mobile = Mobile;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public String getVehicleColor() {
                return VehicleColor;
            }

            public void setVehicleColor(String VehicleColor) {
                this.VehicleColor = VehicleColor;
            }

            public String getVehiclePlate() {
                return VehiclePlate;
            }

            public void setVehiclePlate(String VehiclePlate) {
                this.VehiclePlate = VehiclePlate;
            }

            public String getVehicleType() {
                return VehicleType;
            }

            public void setVehicleType(String VehicleType) {
                this.VehicleType = VehicleType;
            }
        }
    }

    /**
     * DistributeLaborBean holds two integer IDs and three strings, including DepartTime, which
     * stays unparsed.
     */
    public static class DistributeLaborBean {

        @SerializedName("GatherDepartID")
        private int GatherDepartID;
        @SerializedName("LaborID")
        private int LaborID;
        @SerializedName("DepartTime")
        private String DepartTime;
        @SerializedName("LaborMan")
        private String LaborMan;
        @SerializedName("LaborManMobile")
        private String LaborManMobile;

        public int getGatherDepartID() {
            return GatherDepartID;
        }

        public void setGatherDepartID(int GatherDepartID) {
            this.GatherDepartID = GatherDepartID;
        }

        /**
         * LaborID and GatherDepartID are separate integer IDs, each 0 when its key is absent.
         */
        public int getLaborID() {
            return LaborID;
        }

        public void setLaborID(int LaborID) {
            this.LaborID = LaborID;
        }

        public String getDepartTime() {
            return DepartTime;
        }

        public void setDepartTime(String DepartTime) {
            this.DepartTime = DepartTime;
        }

        public String getLaborMan() {
            return LaborMan;
        }

        public void setLaborMan(String LaborMan) {
            this.LaborMan = LaborMan;
        }

        public String getLaborManMobile() {
            return LaborManMobile;
        }

        public void setLaborManMobile(String LaborManMobile) {
            this.LaborManMobile = LaborManMobile;
        }
    }

    /**
     * InterviewBean keeps the interview ID plus two integer codes, UserInterviewStatus and
     * StatusSource, without mapping their values here.
     */
    public static class InterviewBean {

        @SerializedName("InterviewID")
        private int InterviewID;
        @SerializedName("UserInterviewStatus")
        private int UserInterviewStatus;
        @SerializedName("StatusSource")
        private int StatusSource;

        public int getInterviewID() {
            return InterviewID;
        }

        public void setInterviewID(int InterviewID) {
            this.InterviewID = InterviewID;
        }

        public int getUserInterviewStatus() {
            return UserInterviewStatus;
        }

        public void setUserInterviewStatus(int UserInterviewStatus) {
            this.UserInterviewStatus = UserInterviewStatus;
        }

        /**
         * StatusSource and UserInterviewStatus are read independently; nothing here keeps them
         * consistent with each other or with OrderStep.
         */
        public int getStatusSource() {
            return StatusSource;
        }

        public void setStatusSource(int StatusSource) {
            this.StatusSource = StatusSource;
        }
    }
}
