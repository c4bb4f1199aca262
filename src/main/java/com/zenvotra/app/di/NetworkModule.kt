/*
 * Builds the networking stack for the Perenual API: a Json configuration and an OkHttp client feed
 * one Retrofit instance, from which the API interface is created. All four are singletons, so the
 * app shares one client, its connection pool and its timeouts.
 */
package com.zenvotra.app.di

import com.zenvotra.app.BuildConfig
import com.zenvotra.app.data.remote.PerenualApi
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Provides
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {

    @Provides
    @Singleton
    fun provideJson(): Json = Json {
        // Lets responses carry fields the models do not declare without failing decoding.
        ignoreUnknownKeys = true
        // Nulls or unknown enum values for non-nullable properties with defaults fall back to
        // those defaults.
        coerceInputValues = true
        // Accepts loosely formatted JSON, such as unquoted strings.
        isLenient = true
    }

    @Provides
    @Singleton
    fun provideOkHttpClient(): OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .apply {
            // Full bodies are logged only in debug builds, keeping release logs free of response
            // data.
            if (BuildConfig.DEBUG) {
                addInterceptor(
                    HttpLoggingInterceptor().apply {
                        level = HttpLoggingInterceptor.Level.BODY
                    }
                )
            }
        }
        .build()

    @Provides
    @Singleton
    fun provideRetrofit(client: OkHttpClient, json: Json): Retrofit =
        Retrofit.Builder()
            .baseUrl(BuildConfig.PERENUAL_BASE_URL)
            .client(client)
            .addConverterFactory(
                json.asConverterFactory("application/json".toMediaType())
            )
            .build()

    @Provides
    @Singleton
    fun providePerenualApi(retrofit: Retrofit): PerenualApi =
        retrofit.create(PerenualApi::class.java)
}
