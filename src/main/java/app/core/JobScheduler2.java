package app.core;

/**
 * 定义了任务调度器接口。
 */
public interface JobScheduler2 {
    /**
     * 添加一个任务调度。
     * @param request 任务调度的请求对象。
     * @param config 任务调度的配置对象。
     * @param callBack 任务的回调对象。
     */
    void schedule(JobRequest request, JobOptions config, JobCallback callBack);
}
