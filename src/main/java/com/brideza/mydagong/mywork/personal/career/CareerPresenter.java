/*
 * Turns the career pages' actions into ApiService requests. Each request body is wrapped in an
 * ApiRequest and run through the inherited call helper, which sends success to a view callback and
 * failure to showError. saveCareer and updateBadge take a badge path of the kind that uploadImage
 * hands back to the view.
 */
package com.brideza.mydagong.mywork.personal.career;

import com.brideza.mydagong.mywork.basetool.ApiRequest;
import com.brideza.mydagong.mywork.basetool.ApiService;
import com.brideza.mydagong.mywork.basetool.RxPresenter;
import com.brideza.mydagong.mywork.bean.CareerInfoResBean;
import com.brideza.mydagong.mywork.bean.ModifyLeaveBean;
import com.brideza.mydagong.mywork.bean.ReqBean;
import com.brideza.mydagong.mywork.bean.ThirdpartCareerInfo;
import com.brideza.mydagong.mywork.bean.UploadThirdPartyBean;
import com.brideza.mydagong.mywork.personal.PersonalContract;

/**
 * The work history: the list, a new entry (with the badge photo uploaded first), the leave date
 * and the badge of an entry. An uploaded photo goes to saveWithImage on the add page and to
 * saveBadge on the list.
 */
public class CareerPresenter extends RxPresenter<PersonalContract.CareerView> implements PersonalContract.CareerPresenter {

    public CareerPresenter(PersonalContract.CareerView view, ApiService api) {
        super(view, api);
    }

    @Override
    public void loadCareerList() {
        // The request carries an empty ReqBean, and the response goes unchanged to showCareerList.
        call(api.getCareerList(new ApiRequest<>(new ReqBean())), view::showCareerList, view::showError);
    }

    @Override
    public void uploadImage(String path) {
        // On every successful upload, both view callbacks receive the same remote path.
        upload(path, remote -> {
            view.saveWithImage(remote);
            view.saveBadge(remote);
        }, view::showError);
    }

    @Override
    public void saveCareer(String badgePath, String companyName, String entryDate, String leaveDate, int income,
                           String serviceProvider) {
        // The company, salary and agent go into a third-party record nested inside the career
        // record, while the dates and the badge sit on the outer record.
        ThirdpartCareerInfo third = new ThirdpartCareerInfo();
        third.setName(companyName);
        third.setSalary(income);
        third.setAgent(serviceProvider);
        CareerInfoResBean career = new CareerInfoResBean();
        career.setThirdpartCareer(third);
        career.setEntryDate(entryDate);
        career.setLeaveDate(leaveDate);
        career.setBdge(badgePath);
        // Success ignores the response body and only signals onSaveSuccess.
        call(api.addCareer(new ApiRequest<>(career)), ok -> view.onSaveSuccess(), view::showError);
    }

    @Override
    public void updateLeaveDate(String leaveDate, int index) {
        ModifyLeaveBean req = new ModifyLeaveBean();
        // The index parameter is sent as the career id; CareerAdapter passes a career id in that
        // slot.
        req.setCareerId(index);
        req.setLeaveDate(leaveDate);
        // The view gets back the date that was sent, not a value read from the response.
        call(api.modifyLeaveDate(new ApiRequest<>(req)), ok -> view.onLeaveDateSaved(leaveDate), view::showError);
    }

    @Override
    public void updateBadge(String badgePath, int index) {
        UploadThirdPartyBean req = new UploadThirdPartyBean();
        req.setCareerId(index);
        req.setBadge(badgePath);
        // As with the leave date, the view receives the badge path it submitted rather than
        // anything from the reply.
        call(api.uploadBadge(new ApiRequest<>(req)), ok -> view.onBadgeSaved(badgePath), view::showError);
    }
}
