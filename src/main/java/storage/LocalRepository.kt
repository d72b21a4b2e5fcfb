package storage

import results.JobAdSaveData
import results.ResultListEventData

/** What the harmonised result list keeps on the device: saved job ads and job agents. */
interface LocalRepository {

    suspend fun saveJobAd(jobAd: JobAdSaveData)

    fun deleteJobAd(jobAdId: String)

    fun saveJobAgent(params: ResultListEventData.JobAgentParams)
}
