package com.norbevan.zhixin.bean;

import java.util.List;

/**
 * A user's resume with the certificates. This reply is not wrapped in a BaseResponse: both parts
 * sit at the top level. userResume is null when no resume was saved yet, and the certificate list
 * is never null.
 */
public class SeeResumeBeen {

    private UserResumeBean userResume;
    private List<UserCertificateListBean> userCertificateList;

    public UserResumeBean getUserResume() {
        return userResume;
    }

    /**
     * The list is never null, but it may be empty when the user has no certificates, so loop over
     * it without a null check.
     */
    public List<UserCertificateListBean> getUserCertificateList() {
        return userCertificateList;
    }

    /**
     * The resume text fields. educationalBackground, workExperience and campusExperience hold
     * entries joined by ';' with the fields of an entry joined by ','.
     */
    public static class UserResumeBean {
        private String id;
        private String passportPhotoURL;//头像
        private String fullName;//姓名
        /**
         * 出生日期, epoch milliseconds. Boxed, because the resume may have no birth date.
         */
        private Long dateOfBirth;
        private String nation;//民族
        /**
         * This is text, so the unit and any blank value arrive as written.
         */
        private String height;//身高
        private String phone;//电话
        private String email;//邮箱
        private String address;//地址
        private String education;//学历
        private String politicalOutlook;//政治面貌
        private String graduationCollege;//毕业院校
        private String technology;//技术特点
        private String achievement;//个人成就
        private String featureHighlights;//特点亮点
        private String selfEvaluation;//自我评价
        /**
         * This splits into EducationBackgroundBeenTest objects. For example,
         * "S,E,M,T,C;S2,E2,M2,T2,C2" gives two entries of five fields each.
         */
        private String educationalBackground;//教育背景
        private String workExperience;//工作经验
        /**
         * This splits the same way into SchoolExperienceBeenTest objects, with four fields per
         * entry: name, startTime, endTime, context.
         */
        private String campusExperience;//校园经验

        public String getId() {
            return id;
        }

        public String getPassportPhotoURL() {
            return passportPhotoURL;
        }

        public String getFullName() {
            return fullName;
        }

        /**
         * Unboxing this straight into a long throws a NullPointerException when the resume has no
         * birth date, so check for null first.
         */
        public Long getDateOfBirth() {
            return dateOfBirth;
        }

        public String getNation() {
            return nation;
        }

        public String getHeight() {
            return height;
        }

        public String getPhone() {
            return phone;
        }

        public String getEmail() {
            return email;
        }

        public String getAddress() {
            return address;
        }

        public String getEducation() {
            return education;
        }

        public String getPoliticalOutlook() {
            return politicalOutlook;
        }

        public String getGraduationCollege() {
            return graduationCollege;
        }

        public String getTechnology() {
            return technology;
        }

        public String getAchievement() {
            return achievement;
        }

        public String getFeatureHighlights() {
            return featureHighlights;
        }

        public String getSelfEvaluation() {
            return selfEvaluation;
        }

        public String getEducationalBackground() {
            return educationalBackground;
        }

        public String getWorkExperience() {
            return workExperience;
        }

        public String getCampusExperience() {
            return campusExperience;
        }
    }

    /**
     * One certificate with its photos.
     */
    public static class UserCertificateListBean {
        private String certificateName;
        /**
         * The photo URLs written as a list, "[url1, url2]"; the adapter strips the brackets and
         * splits on ','.
         */
        private String certificateUrl;

        public String getCertificateName() {
            return certificateName;
        }

        /**
         * For example, "[a.png, b.png]" becomes "a.png, b.png" and then splits into "a.png" and "
         * b.png". The space after each ',' stays on the piece unless it is trimmed.
         */
        public String getCertificateUrl() {
            return certificateUrl;
        }
    }
}
