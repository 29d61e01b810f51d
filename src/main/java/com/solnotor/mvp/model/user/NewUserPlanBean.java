/*
 * Wraps a response whose data describes two tasks, a finance task and a register task, plus an int
 * total reward amount. Both task types hold the same description, isFinish and rewardAmount fields
 * but are separate classes, so code must handle each one on its own. Nothing computes
 * totalRewardAmount from the two rewardAmount values, so it holds whatever was set and nothing
 * ties it to their sum.
 */
package com.solnotor.mvp.model.user;

import com.solnotor.mvp.model.BaseResponseInfo;

public class NewUserPlanBean extends BaseResponseInfo {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * Inner, not static, and the two task classes are inner to it. A task object therefore needs a
     * DataEntity instance, which in turn needs a NewUserPlanBean instance.
     */
    public class DataEntity {
        private FinanceTaskEntity financeTask;

        private RegisterTaskEntity registerTask;
        /**
         * A primitive int, so it reads 0 when never set, never null, and a missing value cannot be
         * told from zero.
         */
        private int totalRewardAmount;

        public FinanceTaskEntity getFinanceTask() {
            return financeTask;
        }

        public void setFinanceTask(FinanceTaskEntity financeTask) {
            this.financeTask = financeTask;
        }

        public RegisterTaskEntity getRegisterTask() {
            return registerTask;
        }

        public void setRegisterTask(RegisterTaskEntity registerTask) {
            this.registerTask = registerTask;
        }

        public int getTotalRewardAmount() {
            return totalRewardAmount;
        }

        public void setTotalRewardAmount(int totalRewardAmount) {
            this.totalRewardAmount = totalRewardAmount;
        }

        /**
         * Its fields start as null for description and 0 for both ints.
         */
        public class FinanceTaskEntity {
            private String description;
            /**
             * Held as an int rather than a boolean, and this class gives its values no meaning.
             */
            private int isFinish;
            private int rewardAmount;

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public int getIsFinish() {
                return isFinish;
            }

            public void setIsFinish(int isFinish) {
                this.isFinish = isFinish;
            }

            public int getRewardAmount() {
                return rewardAmount;
            }

            public void setRewardAmount(int rewardAmount) {
                this.rewardAmount = rewardAmount;
            }
        }

        /**
         * Same three fields as FinanceTaskEntity, but an unrelated type.
         */
        public class RegisterTaskEntity {
            private String description;
            private int isFinish;
            private int rewardAmount;

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public int getIsFinish() {
                return isFinish;
            }

            public void setIsFinish(int isFinish) {
                this.isFinish = isFinish;
            }

            public int getRewardAmount() {
                return rewardAmount;
            }

            public void setRewardAmount(int rewardAmount) {
                this.rewardAmount = rewardAmount;
            }
        }
    }
}
